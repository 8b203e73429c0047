/*
 * Exercises the favourites page: the list, the details dialog with go, share, note and remove,
 * clearing all favourites, and export to an xlsx workbook. start inserts a plain row and, if
 * asked, a favourite with a note. It then opens the page and waits for the single favourite row,
 * so each test begins from a bound list. Database effects of background writes are polled through
 * query. Dialogs, started intents and toasts are read through PageRig helpers after idle lets the
 * main looper run.
 */
package app.ui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static pages.PageRig.*;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.FileInputStream;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookmarkPageTest {
    private BookmarkFragment page;

    private void start(boolean withFavourites) throws Exception {
        insert(row("Home", 1.5, 2.5, false, null));
        if (withFavourites) {
            insert(row("Park", 5.5, 6.5, true, "bench"));
        }
        page = open(BookmarkFragment.class, 2);
        if (withFavourites) {
            waitFor(() -> page.binding.mRecyclerView.getChildCount() == 1);
        }
    }

    /**
     * rows throws a checked exception, which a waitFor lambda cannot. It is rethrown as
     * AssertionError so the test fails and carries the cause.
     */
    private static String query(String sql) {
        try {
            return rows(sql);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void listsFavouritesAndNoneOnceTheListEmpties() throws Exception {
        start(true);
        assertTrue(texts(page.binding.mRecyclerView).contains("Park|"));
        View row = page.binding.mRecyclerView.getChildAt(0);
        // The row spans the full list width, and the details icon ends exactly at the row's right
        // padding.
        assertEquals(page.binding.mRecyclerView.getWidth(), row.getWidth());
        assertEquals(row.getWidth() - row.getPaddingRight(), row.findViewById(com.torlavex.location.R.id.icDetails).getRight());
        assertEquals(View.GONE, page.binding.mLayoutBottom.getVisibility());
        // Favourites are cleared through the DAO off the main thread rather than through the page.
        // The list LiveData, the adapter and historyItems must all empty in response.
        background(() -> { graph().historyRepository.historyDao.unsetAllFavorites(); return null; });
        waitFor(() -> page.viewModel.favoriteHistoryListLiveData.getValue().isEmpty());
        waitFor(() -> page.adapter.getItemCount() == 0);
        assertEquals(0, page.historyItems.size());
    }

    @Test
    public void dialogGoesSharesNotesAndRemoves() throws Exception {
        start(true);
        page.binding.mRecyclerView.getChildAt(0).findViewById(com.torlavex.location.R.id.icDetails).performClick();
        idle();
        AlertDialog dialog = dialog();
        // The dialog shows the name, coordinates and note of the Park row.
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("Park|5.5, 6.5|bench|"));
        page.dialogBinding.goButton.performClick();
        assertEquals("geo:5.5,6.5?q=Park", nextStarted().getData().toString());
        page.dialogBinding.shareButton.performClick();
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Park – 5.5, 6.5 \n\nhttps://maps.google.com?q=5.5,6.5", share.getStringExtra(Intent.EXTRA_TEXT));
        // From this dialog, addNodeButton opens the note editor, prefilled with the stored note.
        page.dialogBinding.addNodeButton.performClick();
        idle();
        AlertDialog note = dialog();
        assertEquals("bench", page.contentBinding.nodeInput.getText().toString());
        page.contentBinding.nodeInput.setText("new bench");
        // Saving a changed note shows a toast, and the new text reaches the row.
        click(note, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Note saved", toast());
        waitFor(() -> "new bench".equals(query("SELECT node FROM history WHERE address = 'Park'")));
        page.dialogBinding.addNodeButton.performClick();
        idle();
        page.contentBinding.nodeInput.setText("");
        // Saving an empty note shows no toast, checked by comparing toast counts before and after.
        // The row's note is still cleared, as the wait below shows.
        int toasts = ShadowToast.shownToastCount();
        click(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(toasts, ShadowToast.shownToastCount());
        waitFor(() -> "".equals(query("SELECT node FROM history WHERE address = 'Park'")));
        // The details dialog kept from earlier is still open. Its positive button removes the
        // favourite.
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Removed from favourites", toast());
        // query yields an empty result when no row matches, so this waits until no favourite is
        // left.
        waitFor(() -> "".equals(query("SELECT id FROM history WHERE fav = 1")));
    }

    @Test
    public void clearAllAsksThenNoRowIsAFavourite() throws Exception {
        start(true);
        // The back button opens a confirmation. Only its positive button clears the favourites,
        // and both rows stay in the table.
        page.binding.mButtonBack.performClick();
        idle();
        click(dialog(), DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "".equals(query("SELECT id FROM history WHERE fav = 1")));
        assertEquals("2", query("SELECT count(*) FROM history"));
    }

    @Test
    public void exportWritesTheFavouritesAndOpensTheWorkbook() throws Exception {
        start(true);
        // Export is done off the main thread, so the test waits for the view intent that is
        // started afterwards.
        page.binding.mButtonForward.performClick();
        waitFor(() -> Shadows.shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
        // Exactly one file with that name ending must be written in the app's external files
        // directory.
        File[] files = app().getExternalFilesDir(null).listFiles((d, n) -> n.endsWith("H.xlsx"));
        assertEquals(1, files.length);
        try (XSSFWorkbook book = new XSSFWorkbook(new FileInputStream(files[0]))) {
            Row header = book.getSheetAt(0).getRow(0);
            Row park = book.getSheetAt(0).getRow(1);
            // getLastCellNum is the last index plus one, so the header has nine cells.
            // getLastRowNum of 1 means the sheet holds only the header and one data row, which
            // leaves out the non-favourite Home row.
            assertEquals(9, header.getLastCellNum());
            // Only the first eight cells are read. getCell returns null for the missing cell at
            // index 4, which the concatenation prints as null.
            assertEquals("Park|5.5|6.5|Yes|null|bench|No|No", park.getCell(0) + "|" + park.getCell(1) + "|" + park.getCell(2) + "|"
                    + park.getCell(3) + "|" + park.getCell(4) + "|" + park.getCell(5) + "|" + park.getCell(6) + "|" + park.getCell(7));
            assertEquals(1, book.getSheetAt(0).getLastRowNum());
        }
    }

    @Test
    public void noViewerOffersTheStorePage() throws Exception {
        start(true);
        // With noAppsFor(true), export shows a dialog instead of a viewer. The setting is turned
        // back before the click, and the positive button then starts a market intent.
        noAppsFor(true);
        page.binding.mButtonForward.performClick();
        waitFor(() -> dialog() != null && dialog().isShowing());
        noAppsFor(false);
        click(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.google.android.apps.docs.editors.sheets", nextStarted().getData().toString());
    }

    @Test
    public void exportWithNoFavouritesWritesNothing() throws Exception {
        start(false);
        page.binding.mButtonForward.performClick();
        // A run that writes nothing leaves nothing to wait for, so a fixed pause plus idle gives
        // any background export time to run before the checks.
        Thread.sleep(300);
        idle();
        assertEquals(0, app().getExternalFilesDir(null).listFiles((d, n) -> n.endsWith(".xlsx")).length);
        assertNull(nextStarted());
    }
}
