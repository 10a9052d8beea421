/*
 * invoke follows the coroutine lambda pattern. It makes a fresh instance through create and runs
 * invokeSuspend directly, which finishes in one pass and returns Unit. ChatResponseCallback
 * launches it on the main dispatcher after posting each bot reply. Each run builds a new
 * NoteRepository for the activity and writes through the property delegate of the chosen slot.
 */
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

    // continuation is the completion supplied by the coroutine machinery. The callback passes null
    // when it builds the launch block.
    public PersistListCoroutine(AIActivity activity, Continuation<? super PersistListCoroutine> continuation) {
        super((Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // value is ignored and only the activity is carried over, so each launch runs on its own
        // instance.
        return (Continuation<Unit>) (Continuation) new PersistListCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Unit is passed to invokeSuspend because there is no earlier result to resume with.
        return ((PersistListCoroutine) (Continuation) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Save a copy of the messages into the list chosen by assistant
        ArrayList messages = new ArrayList<>(this.activity.messages);
        int assistant = this.activity.assistant;
        // assistant 0 to 5 maps to recordList0 to recordList5. Any other value stores nothing.
        if (assistant == 0) {
            NoteRepository repository = new NoteRepository(this.activity);
            // Each slot passes its own recordListProperties entry alongside its delegate, and that
            // index must stay paired with the delegate.
            KProperty<Object> property = NoteRepository.recordListProperties[78];
            repository.recordList0$delegate.setValue(repository, property, messages);
        } else if (assistant == 1) {
            NoteRepository repository = new NoteRepository(this.activity);
            KProperty<Object> property = NoteRepository.recordListProperties[79];
            repository.recordList1$delegate.setValue(repository, property, messages);
        } else if (assistant == 2) {
            NoteRepository repository = new NoteRepository(this.activity);
            KProperty<Object> property = NoteRepository.recordListProperties[80];
            repository.recordList2$delegate.setValue(repository, property, messages);
        } else if (assistant == 3) {
            NoteRepository repository = new NoteRepository(this.activity);
            KProperty<Object> property = NoteRepository.recordListProperties[81];
            repository.recordList3$delegate.setValue(repository, property, messages);
        } else if (assistant == 4) {
            NoteRepository repository = new NoteRepository(this.activity);
            KProperty<Object> property = NoteRepository.recordListProperties[82];
            repository.recordList4$delegate.setValue(repository, property, messages);
        } else if (assistant == 5) {
            NoteRepository repository = new NoteRepository(this.activity);
            KProperty<Object> property = NoteRepository.recordListProperties[83];
            repository.recordList5$delegate.setValue(repository, property, messages);
        }
        return Unit.INSTANCE;
    }
}
