package app.dialog;

/**
 * The dialog the state and licence screens show instead of loading their lists while offline.
 */
public final class NoConnectDialogFragment extends NoConnectNetworkDialogBase {
}
