package net.lansavio.apps.puerta1923.activity;

/**
 * Clears the loading flag after a page has finished and refreshes the loading state.
 */
class ClearTwitterFlagRunnable implements Runnable {

                final AppWebViewClient owner;

                ClearTwitterFlagRunnable(final AppWebViewClient webViewClient) {
                    owner = webViewClient;
                }

                @Override
                public void run() {
                    // Runs later from the view's queue, so any exception is swallowed here instead
                    // of reaching the looper.
                    try {
                        owner.owner.loading = false;
                        owner.owner.updateLoading();
                    } catch (Exception e) {
                    }
                }
            }
