package app.remote.listeners;

/**
 * The owner handed to CancelDialogListener8, which needs nothing from it.
 */
public interface CancelDialogHost {
}
