/*
 * Checks that a task passes its result or failure to listeners added before completion, and
 * reports completion through c and success through d. It also checks that a second completion is
 * refused and a late listener runs at once. With the j.a executor, the listener runs only after
 * the main looper is idled.
 */
package c.d.a.a.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TaskTest {

    @Test
    public void completingThroughIGivesTheResultToASuccessListener() {
        i<String> source = new i<>();
        List<String> got = new ArrayList<>();
        source.a.a(j.b, (e_2<String>) got::add);
        // A task that has not completed must report c() as false.
        assertFalse(source.a.c());

        assertTrue(source.a("done"));

        assertEquals(List.of("done"), got);
        assertTrue(source.a.d());
        assertEquals("done", source.a.b());
    }

    @Test
    public void aCallableThatThrowsFailsTheTask() {
        a0<String> task = new a0<>();
        List<Exception> failures = new ArrayList<>();
        task.a(j.b, (d_2) failures::add);
        Exception thrown = new Exception("broken");

        // The callable throws a checked Exception. The failure listener, task.a() and the cause of
        // the f_2 thrown by b() must all hold that same instance.
        j.b.execute(new b0(task, () -> {
            throw thrown;
        }));

        assertEquals(List.of(thrown), failures);
        assertSame(thrown, task.a());
        assertFalse(task.d());
        try {
            task.b();
            fail();
        } catch (f_2 expected) {
            assertSame(thrown, expected.getCause());
        }
    }

    @Test
    public void aSecondCompletionIsRefusedAndLateListenersRunAtOnce() {
        i<String> source = new i<>();
        try {
            // Reading the result before completion must throw IllegalStateException.
            source.a.b();
            fail();
        } catch (IllegalStateException expected) {
        }
        source.a("first");

        // The second completion returns false, and a listener added afterwards still gets "first".
        assertFalse(source.a("second"));

        List<String> got = new ArrayList<>();
        source.a.a(j.b, (e_2<String>) got::add);
        assertEquals(List.of("first"), got);
    }

    @Test
    public void aListenerOnTheMainThreadExecutorRunsWhenTheLooperDoes() {
        i<String> source = new i<>();
        List<String> got = new ArrayList<>();
        source.a.a(j.a, (e_2<String>) got::add);

        source.a("done");
        // The result is not delivered yet; it arrives only once the main looper is idled.
        assertTrue(got.isEmpty());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("done"), got);
    }
}
