/*
 * Runs a coroutine body that calls deleteById with one id on the view model's history DAO. Each
 * instance holds the view model and the id, and create hands both to a fresh instance for a new
 * continuation. invoke does the same, then calls invokeSuspend directly with Unit, which rethrows
 * a failed result before the DAO call.
 */
package app.main.injection;

import com.torlavex.location.ui.main.MainViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.torlavex.location.ui.main.MainViewModel$deleteHistoryById$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteHistoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final MainViewModel viewModel;

  // Id forwarded unchanged to deleteById; no range check is made here, so any long value reaches
  // the DAO.
  public final long historyId;

  public DeleteHistoryCoroutine(MainViewModel viewModel, long id, Continuation<? super DeleteHistoryCoroutine> completion) {
    super(2, (Continuation) completion);
    this.viewModel = viewModel;
    this.historyId = id;
  }

  @Override
  public final Continuation create(Object value, Continuation<?> completion) {
    return new DeleteHistoryCoroutine(this.viewModel, this.historyId, (Continuation) completion);
  }

  @Override
  public Object invoke(Object receiver, Object continuation) {
    CoroutineScope scope = (CoroutineScope) receiver;
    Continuation completion = (Continuation) continuation;
    return new DeleteHistoryCoroutine(this.viewModel, this.historyId, completion).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    this.viewModel.historyRepository.historyDao.deleteById(this.historyId);
    return Unit.INSTANCE;
  }
}
