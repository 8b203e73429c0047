/*
 * Exports the fragment's historyItems with Apache POI to an .xlsx workbook, one header row then
 * one row per entry, and reports the outcome through the fragment's lifecycle scope on the main
 * dispatcher. The file is named from the current time, and nothing is written when no file is
 * returned or the list is empty. invokeSuspend has no suspension point, so a run finishes within
 * one call. Failures launch ExportErrorToastCoroutine with the exception; success launches
 * OpenExportedFileCoroutine with the file.
 */
package app.ui.dialogs;

import com.torlavex.location.R;
import com.torlavex.location.room.model.HistoryModel;

import continuation.CoroutineContinuation;

import core.UnitValue;

import dispatchers.MainDispatcherHolder;

import functions.TwoArgFunction;

import helpers.RuntimeHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import scopes.LifecycleScopes;

import storage.StorageUtils;

import suspension.CoroutineDebugMetadata;
import suspension.SuspendLambdaBase;

import util.CollectionUtils;

@CoroutineDebugMetadata(c = "com.torlavex.location.ui.main.ui.bookmark.BookmarkFragment$setUpUI$3$1", f = "BookmarkFragment.kt", l = {}, m = "invokeSuspend")
public final class ExportHistoryCoroutine extends SuspendLambdaBase implements TwoArgFunction {
    public final BookmarkFragment fragment;

    public ExportHistoryCoroutine(BookmarkFragment bookmarkFragment, CoroutineContinuation<? super ExportHistoryCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.fragment = bookmarkFragment;
    }

    @Override
    public final CoroutineContinuation<UnitValue> create(Object value, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<UnitValue>) (CoroutineContinuation) new ExportHistoryCoroutine(this.fragment, (CoroutineContinuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        CoroutineContinuation continuation = (CoroutineContinuation) completion;
        // A new instance bound to the same fragment does the work, so Unit comes back only after
        // the export and its follow-up launch.
        ExportHistoryCoroutine coroutine = new ExportHistoryCoroutine(this.fragment, continuation);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        BookmarkFragment bookmarkFragment = this.fragment;
        int defaultValue = BookmarkFragment.DEFAULT_VALUE;
        // The name is the current time in dd-MM-yyyy HH.mm.ss form followed by "H.xlsx".
        File file = StorageUtils.createFile(bookmarkFragment.requireContext(), this.fragment.formatTimestamp(null) + "H.xlsx");
        // A null file or an empty list ends the run with Unit: no workbook and no follow-up
        // coroutine.
        if (file != null && !this.fragment.historyItems.isEmpty()) {
            try {
                XSSFWorkbook workbook = new XSSFWorkbook();
                XSSFSheet sheet = workbook.createSheet();
                Row headerRow = sheet.createRow(0);
                // Nine localized headers, in the same order as the per-entry value list below;
                // changing one list means changing the other.
                List headers = CollectionUtils.listOf(new String[]{this.fragment.getResources().getString(R.string.address), this.fragment.getResources().getString(R.string.latitude), this.fragment.getResources().getString(R.string.longitude), this.fragment.getResources().getString(R.string.favorite), this.fragment.getResources().getString(R.string.isShared), this.fragment.getResources().getString(R.string.node), this.fragment.getResources().getString(R.string.visit), this.fragment.getResources().getString(R.string.manualAdded), this.fragment.getResources().getString(R.string.date)});
                int size = headers.size();
                for (int i = 0; i < size; i++) {
                    Cell cell = headerRow.createCell(i);
                    cell.setCellValue((String) headers.get(i));
                }
                int index = 0;
                for (HistoryModel item : this.fragment.historyItems) {
                    // Rows sit one past the header: the entry at index 0 lands in row 1, the one
                    // at index 4 in row 5.
                    int nextIndex = index + 1;
                    // A negative index means the counter wrapped past Integer.MAX_VALUE, which
                    // throws instead of writing a row.
                    if (index >= 0) {
                        Row row = sheet.createRow(nextIndex);
                        List values = CollectionUtils.listOf(new Object[]{item.getAddress(), item.getLatitude(), item.getLongitude(), this.fragment.yesNoText(item.getFav()), item.getShared(), item.getNode(), this.fragment.yesNoText(item.getNotVisited()), this.fragment.yesNoText(item.getManualAdded()), this.fragment.formatTimestamp(item.getCurrentTimeMilli())});
                        int valueCount = values.size();
                        for (int j = 0; j < valueCount; j++) {
                            Cell valueCell = row.createCell(j);
                            // String.valueOf turns a null value into the text "null" instead of
                            // failing, so every cell holds a string.
                            valueCell.setCellValue(String.valueOf(values.get(j)));
                        }
                        index = nextIndex;
                    } else {
                        CollectionUtils.throwIndexOverflow();
                        throw null;
                    }
                }
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    workbook.write(fileOutputStream);
                    workbook.close();
                } catch (Throwable error) {
                    // The stream goes to closeFinally with the error before rethrowing; the outer
                    // catch handles it only when it is an Exception, while an Error propagates.
                    RuntimeHelpers.closeFinally(fileOutputStream, error);
                    throw error;
                }
                RuntimeHelpers.closeFinally(fileOutputStream, null);
            } catch (Exception exception) {
                // Runs with the caught exception in the fragment's lifecycle scope on the main
                // dispatcher; returning here skips the success launch below.
                RuntimeHelpers.launch(LifecycleScopes.lifecycleScope(this.fragment), MainDispatcherHolder.dispatcher, 0, new ExportErrorToastCoroutine(this.fragment, exception, null), 2, null);
                return UnitValue.INSTANCE;
            }
            // Reached only after the workbook was written and the stream closed.
            RuntimeHelpers.launch(LifecycleScopes.lifecycleScope(this.fragment), MainDispatcherHolder.dispatcher, 0, new OpenExportedFileCoroutine(this.fragment, file, null), 2, null);
        }
        return UnitValue.INSTANCE;
    }
}
