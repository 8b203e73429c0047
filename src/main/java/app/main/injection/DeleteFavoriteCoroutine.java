package app.main.injection;

import com.torlavex.location.ui.main.MainViewModel;

import f8.v_2;

import x7.p_2;

/**
 * Deletes the favorite with the captured id through the history DAO, with no suspension point.
 */
@t7.e_2(c = "com.torlavex.location.ui.main.MainViewModel$deleteFavById$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteFavoriteCoroutine extends t7.h_2 implements p_2 {

  public final MainViewModel viewModel;

  public final long favoriteId;

  public DeleteFavoriteCoroutine(MainViewModel viewModel, long id, r7.d_2<? super DeleteFavoriteCoroutine> completion) {
    super(2, (r7.d_2) completion);
    this.viewModel = viewModel;
    this.favoriteId = id;
  }

  @Override
  public final r7.d_2<o7.i_2> a(Object value, r7.d_2<?> completion) {
    return new DeleteFavoriteCoroutine(this.viewModel, this.favoriteId, (r7.d_2) completion);
  }

  @Override
  public Object h(Object receiver, Object continuation) {
    v_2 scope = (v_2) receiver;
    r7.d_2 completion = (r7.d_2) continuation;
    // The receiver scope is unused. Each call runs a fresh instance that keeps the same id and is
    // bound to the given completion.
    return new DeleteFavoriteCoroutine(this.viewModel, this.favoriteId, completion).e(o7.i_2.a);
  }

  @Override
  public final Object e(Object result) {
    d.c_2.t(result);
    this.viewModel.historyRepository.dao.deleteFavorite(this.favoriteId);
    return o7.i_2.a;
  }
}
