/*
 * Lists Remote key bindings, one row per binding, and lets the user reassign each one. A row shows
 * an icon chosen by its position, the binding's name and its current label. Tapping the row's
 * command column hands the Remote and the label view to ConfigDialogClickListener, which loads the
 * label list into items and resources. ConfigChoiceListener then reads the chosen label from
 * items, creates configDb and uses toKeyCode to store the new code. Both listeners reach these
 * fields through the static accessors at the end.
 */
package app.server.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrerio.maxremote.R;

import java.util.List;

import app.commands.KeyBindingDao;
import app.model.Remote;

public class KeyAdapter extends ArrayAdapter<Remote> {

	/**
	 * Created once from the constructor's context and reused for every row.
	 */
	public LayoutInflater inflater;
	public Context context;
    /**
     * Labels for the key picker; null until ConfigDialogClickListener fills them from
     * R.array.icons_list on a tap.
     */
    public CharSequence[] items = null;
	/**
	 * Replaced with a new KeyBindingDao on every pick in ConfigChoiceListener.
	 */
	public KeyBindingDao configDb;

	/**
	 * Set by ConfigDialogClickListener just before it reads the label array.
	 */
	public Resources resources = null;
    /**
     * Row icons indexed by list position. Rows 0 to 3 use the first drawable, 4 to 13 the second,
     * 14 to 17 the third and 18 to 25 the fourth, so getView needs a position below 26.
     */
    public int[] iconIds = {R.drawable.button_multimedia_0, R.drawable.button_multimedia_0, R.drawable.button_multimedia_0, R.drawable.button_multimedia_0,
        R.drawable.button_multimedia_1, R.drawable.button_multimedia_1, R.drawable.button_multimedia_1, R.drawable.button_multimedia_1, 
        R.drawable.button_multimedia_1, R.drawable.button_multimedia_1, R.drawable.button_multimedia_1, R.drawable.button_multimedia_1, 
        R.drawable.button_multimedia_1, R.drawable.button_multimedia_1, 
        R.drawable.button_multimedia_3, R.drawable.button_multimedia_3, R.drawable.button_multimedia_3, R.drawable.button_multimedia_3,
        R.drawable.button_multimedia_5, R.drawable.button_multimedia_5, R.drawable.button_multimedia_5, R.drawable.button_multimedia_5, 
        R.drawable.button_multimedia_5, R.drawable.button_multimedia_5, R.drawable.button_multimedia_5, R.drawable.button_multimedia_5
    };
	
    /**
     * The row layout given to the constructor; it must contain imageIcon, textHost, nameServer and
     * colunaComandos, since getView looks up all four.
     */
    public final int layoutResId;

    @Override
    public void notifyDataSetChanged() {
        try {
            super.notifyDataSetChanged();
        } catch (Exception e) {
            Toast.makeText(context, "Erro : "+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

   /**
    * getItem and getCount work from the objects list passed to the base class.
    */
   public KeyAdapter(Context context, int layoutResourceId, List<Remote> objects) {
        super(context, layoutResourceId, objects);

        inflater = LayoutInflater.from(context);

        this.layoutResId = layoutResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Remote remote = this.getItem(position);



        View view = inflater.inflate(layoutResId, parent, false);

        ImageView im = ((ImageView) view.findViewById(R.id.imageIcon));

        im.setImageResource(iconIds[position]);

        TextView textHost = (TextView) view.findViewById(R.id.textHost);
        // textHost shows remote.name, and nameServer shows remote.icon, which ConfigChoiceListener
        // sets to the chosen label.
        textHost.setText(remote.name);

        TextView nameServer = (TextView) view.findViewById(R.id.nameServer);
        nameServer.setText(remote.icon);

        LinearLayout linear = (LinearLayout)view.findViewById(R.id.colunaComandos);

        // The name just shown becomes the picker dialog's title and is later written back as the
        // Remote's name; nameServer is passed so that the new label appears in this row.
        String editar2 = (String) textHost.getText();

        linear.setOnClickListener(new ConfigDialogClickListener(this, editar2, remote, nameServer));
         
        return view;

    }

    // Maps a key label to its key code
    public String toKeyCode(String item) {

         // Compares the label with equals against a fixed table, tries each branch in order and
         // returns the first match as a decimal string; both listed spellings of each arrow are
         // accepted. For example, "Up Arrow" gives "38", "A" gives "65", "0" gives "48" and "F1"
         // gives "112". Letters match upper case only. Because && binds tighter than ||, the space
         // branch also accepts any label that starts with "Espa" and ends with "o". A label not in
         // the table yields "", and a null label throws NullPointerException at the first
         // comparison.
         if (item.equals("Seta para Cima") || item.equals("Up Arrow"))
             return "38";
         
         else if (item.equals("Seta para Baixo") || item.equals("Down Arrow"))
             return "40";
         
         else if (item.equals("Seta para Esquerda") || item.equals("Left Arrow"))
             return "37";
         
         else if (item.equals("Seta para Direita") || item.equals("Right Arrow"))
             return "39";
         
         else if (item.equals("Alt"))
             return "18";
         
         else if (item.equals("Ctrl"))
             return "17";
         
         else if (item.equals("Delete"))
             return "127";
         
         else if (item.equals("End"))
             return "35";
         
         else if (item.equals("Enter"))
             return "10";
         
         else if (item.equals("Escape"))
             return "27";
         
         else if (item.equals("Home"))
             return "36";
         
         else if (item.equals("Page Down"))
             return "34";
         
         else if (item.equals("Page Up"))
             return "33";
         
         else if (item.equals("Shift"))
             return "16";
         
         else if (item.equals("Espa\u00c3\u00a7o") || item.equals("Space") || item.startsWith("Espa") && item.endsWith("o") )
             return "32";
         
         else if (item.equals("Command/ Windows"))
             return "524";
         
         else if (item.equals("A"))
             return "65";
         
         else if (item.equals("B"))
             return "66";
         
         else if (item.equals("C"))
             return "67";
         
         else if (item.equals("D"))
             return "68";
         
         else if (item.equals("E"))
             return "69";
         
         else if (item.equals("F"))
             return "70";
         
         else if (item.equals("G"))
             return "71";
         
         else if (item.equals("H"))
             return "72";
         
         else if (item.equals("I"))
             return "73";
         
         else if (item.equals("J"))
             return "74";
         
         else if (item.equals("K"))
             return "75";
         
         else if (item.equals("L"))
             return "76";
         
         else if (item.equals("M"))
             return "77";
         
         else if (item.equals("N"))
             return "78";
         
         else if (item.equals("O"))
             return "79";
         
         else if (item.equals("P"))
             return "80";
         
         else if (item.equals("Q"))
             return "81";
         
         else if (item.equals("R"))
             return "82";
         
         else if (item.equals("S"))
             return "83";
         
         else if (item.equals("T"))
             return "84";
         
         else if (item.equals("U"))
             return "85";
         
         else if (item.equals("V"))
             return "86";
         
         else if (item.equals("W"))
             return "87";
         
         else if (item.equals("X"))
             return "88";
         
         else if (item.equals("Y"))
             return "89";
         
         else if (item.equals("Z"))
             return "90";
         
         else if (item.equals("0"))
             return "48";
         
         else if (item.equals("1"))
             return "49";
         
         else if (item.equals("2"))
             return "50";
         
         else if (item.equals("3"))
             return "51";
         
         else if (item.equals("4"))
             return "52";
         
         else if (item.equals("5"))
             return "53";
         
         else if (item.equals("6"))
             return "54";
         
         else if (item.equals("7"))
             return "55";
         
         else if (item.equals("8"))
             return "56";
         
         else if (item.equals("9"))
             return "57";
         
         else if (item.equals("F1"))
             return "112";
         
         else if (item.equals("F2"))
             return "113";
         
         else if (item.equals("F3"))
             return "114";
         
         else if (item.equals("F4"))
             return "115";
         
         else if (item.equals("F5"))
             return "116";
         
         else if (item.equals("F6"))
             return "117";
         
         else if (item.equals("F7"))
             return "118";
         
         else if (item.equals("F8"))
             return "119";
         
         else if (item.equals("F9"))
             return "120";
         
         else if (item.equals("F10"))
             return "121";
         
         else if (item.equals("F11"))
             return "122";
         
         else if (item.equals("F12"))
             return "123";
         else return "";
         
    }

	/**
	 * Static accessors that ConfigDialogClickListener and ConfigChoiceListener use to read and
	 * write this adapter's resources, items and configDb.
	 */
	public static Resources getResources(KeyAdapter ka){
		return ka.resources;

	}

	public static KeyBindingDao getConfigDb(KeyAdapter ka){
		return ka.configDb;
	}

	public static CharSequence[] getItems(KeyAdapter ka){
		return ka.items;
	}

	/**
	 * Each setter returns the value it has just stored.
	 */
	public static KeyBindingDao setConfigDb(KeyAdapter ka, KeyBindingDao configDb){
		ka.configDb = configDb;
		return configDb;
	}

	public static CharSequence[] setItems(KeyAdapter ka, CharSequence[] items){
		ka.items = items;
		return ka.items;
	}

	public static Resources setResources(KeyAdapter ka, Resources rc){
		ka.resources = rc;
		return ka.resources;
	}
}
