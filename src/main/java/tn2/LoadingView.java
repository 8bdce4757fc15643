package tn2;

/**
 * The loading view that app.loading.LoadingController.getLoadingView hands out; nothing calls a
 * member of it.
 */
public class LoadingView {
}
