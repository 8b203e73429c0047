package app.location.ui;

import com.torlavex.location.R;
import com.torlavex.location.room.model.HistoryModel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import app.continuation.SuspendContinuation;
import app.launch.CoroutineLauncher;
import app.suspend.CoroutineDebugInfo;
import app.suspend.SuspendBlock;

import app.unit.UnitValue;

import dispatchers.MainDispatcherHolder;

import app.functions.TwoArgFunction;

import scopes.LifecycleScopes;

import storage.StorageUtils;

/**
 * The history page's export: its rows into a new .xlsx workbook in the app's storage, then the
 * file is opened; an error is shown as a toast. The same export as the bookmarks page's.
 */
@CoroutineDebugInfo(c = "com.torlavex.location.ui.main.ui.history.HistoryFragment$exportToHSS$1", f = "HistoryFragment.kt", m = "invokeSuspend")
public final class HistoryActionCoroutine extends SuspendBlock implements TwoArgFunction {
    public final HistoryFragment fragment;

    public HistoryActionCoroutine(HistoryFragment fragment, SuspendContinuation<? super HistoryActionCoroutine> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        HistoryActionCoroutine coroutine = new HistoryActionCoroutine(fragment, (SuspendContinuation) completion);
        coroutine.invokeSuspend(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
    }

    @Override
    public final SuspendContinuation<UnitValue> create(Object value, SuspendContinuation<?> continuation) {
        return (SuspendContinuation<UnitValue>) (SuspendContinuation) new HistoryActionCoroutine(fragment, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        File file = StorageUtils.createFile(fragment.requireContext(), fragment.formatTimestamp(null) + "H.xlsx");
        List<HistoryModel> items = fragment.items;
        // Nothing is written or opened when the file cannot be made or there are no rows.
        if (file != null && !items.isEmpty()) {
            try {
                XSSFWorkbook workbook = new XSSFWorkbook();
                XSSFSheet sheet = workbook.createSheet();
                List<String> headers = Arrays.asList(fragment.getString(R.string.address), fragment.getString(R.string.latitude), fragment.getString(R.string.longitude), fragment.getString(R.string.favorite), fragment.getString(R.string.isShared), fragment.getString(R.string.node), fragment.getString(R.string.visit), fragment.getString(R.string.manualAdded), fragment.getString(R.string.date));
                Row headerRow = sheet.createRow(0);
                for (int i = 0; i < headers.size(); i++) {
                    headerRow.createCell(i).setCellValue(headers.get(i));
                }
                int index = 0;
                for (HistoryModel item : items) {
                    index++;
                    Row row = sheet.createRow(index);
                    List<Object> values = Arrays.asList(item.getAddress(), item.getLatitude(), item.getLongitude(), fragment.yesNoText(item.getFav()), item.getShared(), item.getNode(), fragment.yesNoText(item.getNotVisited()), fragment.yesNoText(item.getManualAdded()), fragment.formatTimestamp(item.getCurrentTimeMilli()));
                    for (int j = 0; j < values.size(); j++) {
                        row.createCell(j).setCellValue(String.valueOf(values.get(j)));
                    }
                }
                try (FileOutputStream out = new FileOutputStream(file)) {
                    workbook.write(out);
                    workbook.close();
                }
            } catch (Exception exception) {
                CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(fragment), MainDispatcherHolder.dispatcher, 0, new ExportErrorToastCoroutine(fragment, exception, null), 2, null);
                return UnitValue.INSTANCE;
            }
            CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(fragment), MainDispatcherHolder.dispatcher, 0, new OpenExcelCoroutine(fragment, file, null), 2, null);
        }
        return UnitValue.INSTANCE;
    }
}
