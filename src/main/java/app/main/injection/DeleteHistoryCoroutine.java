package app.main.injection;

import com.torlavex.location.ui.main.MainViewModel;

import f8.v_2;

import x7.p_2;

/**
 * Deletes the history entry with the captured id. Every copy made by a or h keeps that id.
 */
@t7.e_2(c = "com.torlavex.location.ui.main.MainViewModel$deleteHistoryById$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteHistoryCoroutine extends t7.h_2 implements p_2 {

  public final MainViewModel viewModel;

  public final long historyId;

  public DeleteHistoryCoroutine(MainViewModel viewModel, long id, r7.d_2<? super DeleteHistoryCoroutine> completion) {
    super(2, (r7.d_2) completion);
    this.viewModel = viewModel;
    this.historyId = id;
  }

  @Override
  public final r7.d_2<o7.i_2> a(Object value, r7.d_2<?> completion) {
    return new DeleteHistoryCoroutine(this.viewModel, this.historyId, (r7.d_2) completion);
  }

  @Override
  public Object h(Object receiver, Object continuation) {
    v_2 scope = (v_2) receiver;
    r7.d_2 completion = (r7.d_2) continuation;
    // The scope is ignored. A new instance bound to the given completion and carrying the same id
    // runs at once.
    return new DeleteHistoryCoroutine(this.viewModel, this.historyId, completion).e(o7.i_2.a);
  }

  @Override
  public final Object e(Object result) {
    d.c_2.t(result);
    this.viewModel.historyRepository.dao.deleteHistory(this.historyId);
    return o7.i_2.a;
  }
}
