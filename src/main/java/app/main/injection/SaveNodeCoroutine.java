/*
 * Runs a coroutine body that calls updateNode on the view model's history DAO with a captured id
 * and string. invoke builds the fresh instance by way of create, then runs its invokeSuspend
 * straight away with Unit as the resumed value. A failed result is rethrown before the DAO is
 * called.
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

@DebugMetadata(c = "com.torlavex.location.ui.main.MainViewModel$saveNodeById$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveNodeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final MainViewModel viewModel;

  public final long nodeId;

  // Passed as the second argument to updateNode alongside nodeId; it can be any string the caller
  // supplies, including null, since no check is made here.
  public final String node;

  public SaveNodeCoroutine(MainViewModel viewModel, long nodeId, String node, Continuation<? super SaveNodeCoroutine> completion) {
    super(2, (Continuation) completion);
    this.viewModel = viewModel;
    this.nodeId = nodeId;
    this.node = node;
  }

  @Override
  public final Continuation create(Object value, Continuation<?> completion) {
    return new SaveNodeCoroutine(this.viewModel, this.nodeId, this.node, (Continuation) completion);
  }

  @Override
  public Object invoke(Object receiver, Object continuation) {
    CoroutineScope scope = (CoroutineScope) receiver;
    Continuation completion = (Continuation) continuation;
    return ((SaveNodeCoroutine) create(Unit.INSTANCE, completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    this.viewModel.historyRepository.historyDao.updateNode(this.nodeId, this.node);
    return Unit.INSTANCE;
  }
}
