/*
 * Runs a coroutine body that calls setFavorite for one history id on the view model's history DAO.
 * create copies the view model and id into a fresh instance for a new continuation. invoke builds
 * such an instance and runs invokeSuspend at once. invokeSuspend rethrows any failure carried in
 * the resumed result before it calls setFavorite.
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

@DebugMetadata(c = "com.torlavex.location.ui.main.MainViewModel$addFavById$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddFavoriteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final MainViewModel viewModel;

  // Row id passed unchanged to setFavorite; it is fixed at construction and carried into each copy
  // made by create or invoke.
  public final long favoriteId;

  public AddFavoriteCoroutine(MainViewModel viewModel, long id, Continuation<? super AddFavoriteCoroutine> completion) {
    super(2, (Continuation) completion);
    this.viewModel = viewModel;
    this.favoriteId = id;
  }

  @Override
  public final Continuation create(Object value, Continuation<?> completion) {
    return new AddFavoriteCoroutine(this.viewModel, this.favoriteId, (Continuation) completion);
  }

  @Override
  public Object invoke(Object receiver, Object continuation) {
    CoroutineScope scope = (CoroutineScope) receiver;
    Continuation completion = (Continuation) continuation;
    return new AddFavoriteCoroutine(this.viewModel, this.favoriteId, completion).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    this.viewModel.historyRepository.historyDao.setFavorite(this.favoriteId);
    return Unit.INSTANCE;
  }
}
