/*
 * Tests for TaskRunner through a Callback subclass. Constructing a Callback starts it:
 * onBackground runs on a background thread and onActivity runs later on the main looper.
 * Construction fails while no runner instance exists. After detach, onActivity still runs but
 * receives null instead of the activity.
 */
package net.lansavio.apps.puerta1923.lib.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {
	/**
	 * Static because the static nested Task writes them and run reads them after the task ends.
	 */
	private static CountDownLatch done;
	private static Activity delivered;

	private static class Task extends Callback {
		Task(Activity activity) {
			super(activity);
		}

		@Override
		public void onBackground(Context context) {
		}

		@Override
		public void onActivity(Activity activity) {
			delivered = activity;
			done.countDown();
		}
	}

	private static Activity run(Activity activity, boolean detach) throws InterruptedException {
		done = new CountDownLatch(1);
		new Task(activity);
		if (detach) {
			TaskRunner.detach();
		}
		// The result comes on the main looper once the background thread has run the task.
		for (int i = 0; i < 1000 && done.getCount() > 0; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(0, done.getCount());
		return delivered;
	}

	@Test
	public void tasksNeedAnAttachedActivityAndTheirResultReachesItOnlyWhileAttached() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Clearing the singleton leaves no runner, so the next construction throws a
		// RuntimeException caused by MissingContextException.
		ReflectionHelpers.setStaticField(TaskRunner.class, "instance", null);
		try {
			new Task(activity);
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getCause() instanceof MissingContextException);
		}
		TaskRunner.attach(activity);
		assertSame(activity, run(activity, false));
		// Detached right after the task starts, the task still ends, but onActivity gets null.
		assertNull(run(activity, true));
	}
}
