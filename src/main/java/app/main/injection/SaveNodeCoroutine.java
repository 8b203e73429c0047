package app.main.injection;

import com.torlavex.location.ui.main.MainViewModel;

import f8.v_2;

import x7.p_2;

/**
 * Saves the captured node string under the captured id. Both values travel into every copy.
 */
@t7.e_2(c = "com.torlavex.location.ui.main.MainViewModel$saveNodeById$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveNodeCoroutine extends t7.h_2 implements p_2 {

  public final MainViewModel viewModel;

  public final long nodeId;

  public final String node;

  public SaveNodeCoroutine(MainViewModel viewModel, long nodeId, String node, r7.d_2<? super SaveNodeCoroutine> completion) {
    super(2, (r7.d_2) completion);
    this.viewModel = viewModel;
    this.nodeId = nodeId;
    this.node = node;
  }

  @Override
  public final r7.d_2<o7.i_2> a(Object value, r7.d_2<?> completion) {
    return new SaveNodeCoroutine(this.viewModel, this.nodeId, this.node, (r7.d_2) completion);
  }

  @Override
  public Object h(Object receiver, Object continuation) {
    v_2 scope = (v_2) receiver;
    r7.d_2 completion = (r7.d_2) continuation;
    // Copies through a, so the new instance keeps the id and node. The receiver scope is never
    // used.
    return ((SaveNodeCoroutine) a(o7.i_2.a, completion)).e(o7.i_2.a);
  }

  @Override
  public final Object e(Object result) {
    d.c_2.t(result);
    this.viewModel.historyRepository.dao.saveNode(this.nodeId, this.node);
    return o7.i_2.a;
  }
}
