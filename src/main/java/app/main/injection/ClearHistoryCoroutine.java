package app.main.injection;

import com.torlavex.location.ui.main.MainViewModel;

import f8.v_2;

import x7.p_2;

/**
 * Deletes the whole history through the DAO. Only the view model is captured.
 */
@t7.e_2(c = "com.torlavex.location.ui.main.MainViewModel$clearHistory$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class ClearHistoryCoroutine extends t7.h_2 implements p_2 {

  public final MainViewModel viewModel;

  public ClearHistoryCoroutine(MainViewModel viewModel, r7.d_2<? super ClearHistoryCoroutine> completion) {
    super(2, (r7.d_2) completion);
    this.viewModel = viewModel;
  }

  @Override
  public final r7.d_2<o7.i_2> a(Object value, r7.d_2<?> completion) {
    return new ClearHistoryCoroutine(this.viewModel, (r7.d_2) completion);
  }

  @Override
  public Object h(Object receiver, Object continuation) {
    v_2 scope = (v_2) receiver;
    r7.d_2 completion = (r7.d_2) continuation;
    // The scope argument is unused. A new instance tied to the given completion runs the body
    // right away.
    return new ClearHistoryCoroutine(this.viewModel, completion).e(o7.i_2.a);
  }

  @Override
  public final Object e(Object result) {
    d.c_2.t(result);
    this.viewModel.historyRepository.dao.delete();
    return o7.i_2.a;
  }
}
