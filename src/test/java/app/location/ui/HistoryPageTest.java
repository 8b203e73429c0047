/*
 * Seeds two history rows, opens HistoryFragment and waits until both rows are bound and laid out,
 * then checks the list order, the row dialog's actions, clearing all rows, spreadsheet export and
 * what happens without a viewer or with nothing to export.
 */
package app.location.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static pages.PageRig.*;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.torlavex.location.R;

import java.io.File;
import java.io.FileInputStream;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryPageTest {
    private HistoryFragment page;

    @Before
    public void setUp() throws Exception {
        // The newer row is inserted second; the later queries show it gets id 2 and the older one
        // id 1.
        insert(row("Old Street 1", 1.5, 2.5, false, null), row("New Street 2", 3.5, 4.5, false, null));
        page = open(HistoryFragment.class, 1);
        // Waits for both the adapter count and the laid-out children, because the tests click
        // child views directly.
        waitFor(() -> page.adapter.getItemCount() == 2 && page.binding.mRecyclerView.getChildCount() == 2);
    }

    private View firstRow() {
        return page.binding.mRecyclerView.getChildAt(0);
    }

    @Test
    public void listsNewestFirstAndNoRowOnceTheListEmpties() throws Exception {
        String row = texts(firstRow());
        // The newest row comes first, with its relative time, its address and then its other
        // fields.
        assertTrue(row, row.startsWith("2 minutes ago|New Street 2|"));
        assertEquals(View.VISIBLE, page.binding.mLayoutTop.getVisibility());
        assertEquals(View.GONE, page.binding.mLayoutBottom.getVisibility());
        // The deletion runs off the main thread; the list LiveData then emits an empty list, the
        // adapter follows, and page.items empties with it.
        background(() -> { graph().historyRepository.historyDao.delete(); return null; });
        waitFor(() -> page.viewModel.historyListLiveData.getValue().isEmpty());
        waitFor(() -> page.adapter.getItemCount() == 0);
        assertEquals(0, page.items.size());
    }

    @Test
    public void rowDialogGoesSharesAddsAFavouriteAndDeletes() throws Exception {
        firstRow().findViewById(R.id.icDetails).performClick();
        idle();
        AlertDialog dialog = dialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("New Street 2|3.5, 4.5|"));
        page.dialogBinding.goButton.performClick();
        // The go button builds a geo URI with the coordinates and the address left unencoded.
        assertEquals("geo:3.5,4.5?q=New Street 2", nextStarted().getData().toString());
        page.dialogBinding.shareButton.performClick();
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("New Street 2 – 3.5, 4.5 \n\nhttps://maps.google.com?q=3.5,4.5", share.getStringExtra(Intent.EXTRA_TEXT));
        // Adding the favourite hides its button and sets fav to 1 on row 2.
        page.dialogBinding.addNodeButton.performClick();
        assertEquals("Added to favourites", toast());
        assertEquals(View.GONE, page.dialogBinding.addNodeButton.getVisibility());
        waitFor(() -> "2:1".equals(rowsQuietly("SELECT id, fav FROM history WHERE fav = 1")));
        // The dialog's positive button deletes the row, leaving only row 1.
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Address deleted", toast());
        waitFor(() -> "1".equals(rowsQuietly("SELECT id FROM history")));
        // With no app able to handle the intent, the go button shows a toast instead of starting
        // anything.
        noAppsFor(true);
        firstRow().findViewById(R.id.icDetailsBtn).performClick();
        idle();
        page.dialogBinding.goButton.performClick();
        assertEquals("No map app is installed", toast());
    }

    /**
     * Turns checked exceptions from rows into AssertionError so the query can run inside the
     * conditions given to waitFor.
     */
    static String rowsQuietly(String sql) {
        try {
            return rows(sql);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void clearAllAsksThenRemovesEveryRow() throws Exception {
        // This button asks first; only the dialog's positive button clears the table, and an empty
        // result string means no rows are left.
        page.binding.mButtonForward.performClick();
        idle();
        click(dialog(), DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "".equals(rowsQuietly("SELECT id FROM history")));
    }

    @Test
    public void exportWritesTheRowsAndOpensTheWorkbook() throws Exception {
        page.binding.mButtonBack.performClick();
        waitFor(() -> org.robolectric.Shadows.shadowOf(app()).peekNextStartedActivity() != null);
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Exactly one workbook ending in H.xlsx is written to the app's external files directory.
        File[] files = app().getExternalFilesDir(null).listFiles((d, n) -> n.endsWith("H.xlsx"));
        assertEquals(1, files.length);
        try (XSSFWorkbook book = new XSSFWorkbook(new FileInputStream(files[0]))) {
            Sheet sheet = book.getSheetAt(0);
            // The header has nine cells starting with Address; row 1 holds the newest entry with
            // No in its fourth cell, and the last row index 2 means a header plus two data rows.
            assertEquals(9, sheet.getRow(0).getLastCellNum());
            assertEquals("Address", sheet.getRow(0).getCell(0).getStringCellValue());
            assertEquals("New Street 2", sheet.getRow(1).getCell(0).getStringCellValue());
            assertEquals("No", sheet.getRow(1).getCell(3).getStringCellValue());
            assertEquals(2, sheet.getLastRowNum());
        }
    }

    @Test
    public void noViewerOffersTheDownload() throws Exception {
        // With no viewer installed, export shows a dialog whose positive button opens the store
        // page of a spreadsheet app; apps are allowed again first so that page can start.
        noAppsFor(true);
        page.binding.mButtonBack.performClick();
        waitFor(() -> dialog() != null && dialog().isShowing());
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("No app can open the spreadsheet"));
        noAppsFor(false);
        click(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.google.android.apps.docs.editors.sheets", nextStarted().getData().toString());
    }

    @Test
    public void exportOfAnEmptyListWritesNothing() throws Exception {
        page.items = java.util.Collections.emptyList();
        page.binding.mButtonBack.performClick();
        // The wait gives any background export time to run, so the empty directory and the missing
        // activity show that nothing was written or opened.
        Thread.sleep(300);
        idle();
        File dir = app().getExternalFilesDir(null);
        assertEquals(0, dir.listFiles((d, n) -> n.endsWith(".xlsx")).length);
        assertNull(nextStarted());
    }
}
