package app.remote.listeners;

import android.content.DialogInterface;
import android.util.Log;

import app.commands.CommandSender;
import com.fenrerio.maxremote.MediaYouTube;

/**
 * Click listener for the items of the MediaYouTube options dialog.
 * 
 * Sends the command of the selected option and logs the chosen label.
 */
public class YouTubeDialogItemClickListener implements DialogInterface.OnClickListener {
    /** The handler that opened the dialog */
    public final YouTubeMenuClickListener youTubeController;

    /**
     * Constructor for YouTubeDialogItemClickListener.
     * 
     * @param youTubeController The handler that opened the dialog
     */
    public YouTubeDialogItemClickListener(YouTubeMenuClickListener youTubeController) {
        // itemIndex indexes both getOptionValues and getOptionLabels, so the two arrays must keep
        // the same length and order. The sent string is lookup("d") followed by the chosen value,
        // and it goes to the second channel only, after the dialog is dismissed.
        this.youTubeController = youTubeController;
    }

    /**
     * Handles click events on YouTube dialog items.
     * Sends the corresponding command to the connected device.
     * 
     * @param dialog The dialog being used
     * @param itemIndex The index of the clicked item
     */
    @Override
    public void onClick(DialogInterface dialog, int itemIndex) {
        // Dismiss the dialog
        dialog.dismiss();
        
        // Get the action value from the selected index
        Object command = MediaYouTube.getOptionValues(youTubeController.youtube)[itemIndex];
        
        // Send the selected command
        youTubeController.youtube.comunica.setSecondCommand(
                CommandSender.lookup("d").append(command).toString());
        
        // Log the action for debugging
        Log.i("OBJ Lidta", " " + dialog + " " + 
                MediaYouTube.getOptionLabels(youTubeController.youtube)[itemIndex] + " ");
    }
}
