/*
 * A coroutine body that inserts one history row for a nearby place. create and invoke both build a
 * fresh instance with the same fragment and place, and invokeSuspend does the single insert.
 */
package app.nearby;

import com.torlavex.location.model.NearbyAddressModel;
import com.torlavex.location.room.model.HistoryModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Stores a nearby place as a favourite history row (not visited, added by hand).
 */
public final class AddNearbyFavoriteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NearbyFragment fragment;
    public final NearbyAddressModel model;

    public AddNearbyFavoriteCoroutine(NearbyFragment fragment, NearbyAddressModel model, Continuation<? super AddNearbyFavoriteCoroutine> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start gets its own instance, so no state carries over between runs.
        return (Continuation) new AddNearbyFavoriteCoroutine(fragment, model, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return new AddNearbyFavoriteCoroutine(fragment, model, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure, this rethrows it before anything is
        // written.
        ResultKt.throwOnFailure(result);
        // The row takes the place's name and coordinates and the current time in milliseconds.
        // Every other field is fixed here, so every favourite added this way carries the same
        // flags.
        fragment.viewModel.historyRepository.historyDao.insert(new HistoryModel(0L, model.getName(), model.getLatitude(), model.getLongitude(), Boolean.TRUE, null, null, Boolean.TRUE, Boolean.TRUE, System.currentTimeMillis()));
        return Unit.INSTANCE;
    }
}
