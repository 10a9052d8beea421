/*
 * Runs through AsyncLoader. doInBackground only returns the sheet, so onPostExecute is posted to
 * the main looper and calls dismiss there; onError stays empty.
 */
package sheets;

import tasks.AsyncLoader;
import ui.BottomSheetMenu;

/**
 * Queued after a sheet's close button: makes sure, on the main thread, that the sheet is gone.
 */
public final class DismissTask extends AsyncLoader {
    public final BottomSheetMenu sheet;

    public DismissTask(BottomSheetMenu sheet) {
        this.sheet = sheet;
    }

    @Override
    public Object doInBackground() {
        return sheet;
    }

    @Override
    public void onPostExecute(Object result) {
        sheet.dismiss();
    }

    @Override
    public void onError(Throwable error) {
    }
}
