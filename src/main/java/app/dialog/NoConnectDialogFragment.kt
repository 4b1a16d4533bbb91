package app.dialog

/**
 * The dialog shown when a request finds no network connection (layout fragment_dialog_no_connect_network).
 */
class NoConnectDialogFragment : NoConnectNetworkDialogBase()
