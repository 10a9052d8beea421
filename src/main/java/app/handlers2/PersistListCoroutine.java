package app.handlers2;

import app.home.NoteRepository;
import info.belnolor.node_libraries.view.activities.AIActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

/**
 * Coroutine body that never suspends. It stores a copy of activity.messages into the
 * NoteRepository record list picked by activity.assistant.
 */
@DebugMetadata(c = "info.belnolor.node_libraries.view.activities.AIActivity$persistList$1", f = "AIActivity.kt", l = {}, m = "invokeSuspend")
public final class PersistListCoroutine extends ContinuationImpl implements Function2 {
    public final AIActivity activity;

    public PersistListCoroutine(AIActivity aIActivity, Continuation<? super PersistListCoroutine> continuation) {
        super((Continuation) continuation);
        this.activity = aIActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a fresh instance. The messages are copied when the body runs, not when
        // it is launched.
        return (Continuation<Unit>) (Continuation) new PersistListCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PersistListCoroutine) (Continuation) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Save a copy of the messages into the list chosen by assistant
        ArrayList list = new ArrayList<>(this.activity.messages);
        // A null messages list makes the copy above throw NullPointerException.
        int i = this.activity.assistant;
        // assistant 0 to 5 maps to recordList0 to recordList5. Any other value stores nothing.
        if (i == 0) {
            NoteRepository recordList0 = new NoteRepository(this.activity);
            // The KProperty index must pair with the delegate being set: 78 for recordList0 up to
            // 83 for recordList5. Adding a list means extending both together.
            KProperty<Object> property = NoteRepository.getRecordList[78];
            recordList0.recordList0$delegate.setValue(recordList0, property, list);
        } else if (i == 1) {
            NoteRepository recordList1 = new NoteRepository(this.activity);
            KProperty<Object> property = NoteRepository.getRecordList[79];
            recordList1.recordList1$delegate.setValue(recordList1, property, list);
        } else if (i == 2) {
            NoteRepository recordList2 = new NoteRepository(this.activity);
            KProperty<Object> property = NoteRepository.getRecordList[80];
            recordList2.recordList2$delegate.setValue(recordList2, property, list);
        } else if (i == 3) {
            NoteRepository recordList3 = new NoteRepository(this.activity);
            KProperty<Object> property = NoteRepository.getRecordList[81];
            recordList3.recordList3$delegate.setValue(recordList3, property, list);
        } else if (i == 4) {
            NoteRepository recordList4 = new NoteRepository(this.activity);
            KProperty<Object> property = NoteRepository.getRecordList[82];
            recordList4.recordList4$delegate.setValue(recordList4, property, list);
        } else if (i == 5) {
            NoteRepository recordList5 = new NoteRepository(this.activity);
            KProperty<Object> property = NoteRepository.getRecordList[83];
            recordList5.recordList5$delegate.setValue(recordList5, property, list);
        }
        return Unit.INSTANCE;
    }
}
