/*
 * Serializable model holding an id, name, icon and sequence, shown by its name.
 */
package app.model;

import java.io.Serializable;

public class Remote implements Serializable{
	
	public int id;
	public String name;
	public String icon;
	public String sequence;

	@Override
	public String toString(){
		return name;
	}
	
}
