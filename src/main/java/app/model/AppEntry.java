package app.model;

import java.io.Serializable;

/**
 * One custom remote, a row of the remotes table: button N shows iconN and sends sequenceN.
 */
public class AppEntry implements Serializable {

	public long id;
	public String name;
	public String description;
	public String icon1, icon2, icon3, icon4, icon5, icon6, icon7, icon8, icon9, icon10,
			icon11, icon12, icon13, icon14, icon15, icon16, icon17, icon18, icon19, icon20;
	public String sequence1, sequence2, sequence3, sequence4, sequence5, sequence6, sequence7,
			sequence8, sequence9, sequence10, sequence11, sequence12, sequence13, sequence14,
			sequence15, sequence16, sequence17, sequence18, sequence19, sequence20;
}
