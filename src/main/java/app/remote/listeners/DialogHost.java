package app.remote.listeners;

/**
 * The owner handed to DismissDialogListener10, which needs nothing from it.
 */
public interface DialogHost {
}
