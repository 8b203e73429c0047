/*
 * Runs the history export as a Kotlin suspend lambda started from Java. The page's rows become a
 * sheet with one header row and one row per item, and the sheet is written to a file. A separate
 * coroutine on the main dispatcher, in the page's lifecycle scope, then either opens the file or
 * reports the failure. The page's items are read when the coroutine runs, not when it is created.
 */
package app.location.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.torlavex.location.R;
import com.torlavex.location.room.model.HistoryModel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import storage.StorageUtils;

/**
 * The history page's export: its rows into a new .xlsx workbook in the app's storage, then the
 * file is opened; an error is shown as a toast. The same export as the bookmarks page's.
 */
@DebugMetadata(c = "com.torlavex.location.ui.main.ui.history.HistoryFragment$exportToHSS$1", f = "HistoryFragment.kt", m = "invokeSuspend")
public final class HistoryActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Read for items, strings and formatting; the coroutine never writes to the page.
     */
    public final HistoryFragment fragment;

    public HistoryActionCoroutine(HistoryFragment fragment, Continuation<? super HistoryActionCoroutine> continuation) {
        // Arity 2 matches Function2: a scope and a completion.
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // A new instance runs on each invocation, so this object's own state is never reused; it
        // finishes synchronously and always returns Unit, never a suspended marker.
        new HistoryActionCoroutine(fragment, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new HistoryActionCoroutine(fragment, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The name is the page's current-time text followed by H.xlsx, so two exports within the
        // same second get the same name.
        File file = StorageUtils.createFile(fragment.requireContext(), fragment.formatTimestamp(null) + "H.xlsx");
        List<HistoryModel> items = fragment.items;
        // Nothing is written or opened when the file cannot be made or there are no rows.
        if (file != null && !items.isEmpty()) {
            try {
                XSSFWorkbook workbook = new XSSFWorkbook();
                XSSFSheet sheet = workbook.createSheet();
                List<String> headers = Arrays.asList(fragment.getString(R.string.address), fragment.getString(R.string.latitude), fragment.getString(R.string.longitude), fragment.getString(R.string.favorite), fragment.getString(R.string.isShared), fragment.getString(R.string.node), fragment.getString(R.string.visit), fragment.getString(R.string.manualAdded), fragment.getString(R.string.date));
                // Row 0 holds the nine headers, so data rows start at 1.
                Row headerRow = sheet.createRow(0);
                for (int i = 0; i < headers.size(); i++) {
                    headerRow.createCell(i).setCellValue(headers.get(i));
                }
                // Incremented before use, so with three items the data rows are 1, 2 and 3, below
                // the header.
                int index = 0;
                for (HistoryModel item : items) {
                    index++;
                    Row row = sheet.createRow(index);
                    // Nine values in header order; the yes/no columns go through the page's text
                    // and the date column through formatTimestamp.
                    List<Object> values = Arrays.asList(item.getAddress(), item.getLatitude(), item.getLongitude(), fragment.yesNoText(item.getFav()), item.getShared(), item.getNode(), fragment.yesNoText(item.getNotVisited()), fragment.yesNoText(item.getManualAdded()), fragment.formatTimestamp(item.getCurrentTimeMilli()));
                    for (int j = 0; j < values.size(); j++) {
                        // String.valueOf stores every cell as text, so a latitude of 41.5 becomes
                        // the string 41.5 and a null value becomes the text null.
                        row.createCell(j).setCellValue(String.valueOf(values.get(j)));
                    }
                }
                // The stream is closed when the block ends, after the workbook has been written.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    workbook.write(out);
                    workbook.close();
                }
            } catch (Exception exception) {
                // Any failure while building or writing skips the open step: the error goes to a
                // toast coroutine on the main dispatcher and the method returns early.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getMain(), CoroutineStart.DEFAULT, new ExportErrorToastCoroutine(fragment, exception, null));
                return Unit.INSTANCE;
            }
            // Reached only after a successful write; the open step runs on the main dispatcher,
            // tied to the page's lifecycle scope.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getMain(), CoroutineStart.DEFAULT, new OpenExcelCoroutine(fragment, file, null));
        }
        return Unit.INSTANCE;
    }
}
