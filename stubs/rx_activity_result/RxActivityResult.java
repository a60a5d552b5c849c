/*
 * Stand-in for RxActivityResult (com.github.VictorAlbertos:RxActivityResult is not served here).
 * Written from this project's callers: on(activity).startIntent(intent) gives an Observable that,
 * once subscribed, starts the intent for a result from a headless platform Fragment added to the
 * activity, and emits that result once; no manifest entry is needed.
 */
package rx_activity_result;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import rx.Observable;
import rx.Subscriber;

public final class RxActivityResult {

    private static Application application;

    private RxActivityResult() {
    }

    public static void register(Application application) {
        RxActivityResult.application = application;
    }

    public static <T extends Activity> Builder<T> on(T activity) {
        if (application == null) {
            throw new IllegalStateException("RxActivityResult.register(Application) has not been called");
        }
        return new Builder<>(activity);
    }

    public static final class Builder<T extends Activity> {
        private final T activity;

        Builder(T activity) {
            this.activity = activity;
        }

        public Observable<Result<T>> startIntent(final Intent intent) {
            return Observable.unsafeCreate(subscriber -> {
                ResultFragment<T> fragment = new ResultFragment<>();
                fragment.intent = intent;
                fragment.subscriber = subscriber;
                activity.getFragmentManager().beginTransaction()
                        .add(fragment, ResultFragment.class.getName() + intent.hashCode())
                        .commitAllowingStateLoss();
            });
        }
    }

    /** Starts the intent when created, hands the result on, then takes itself away. */
    @SuppressWarnings("deprecation")
    public static final class ResultFragment<T> extends Fragment {
        private static final int REQUEST = 0x5A5A;
        Intent intent;
        Subscriber<? super Result<T>> subscriber;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (intent == null) {
                // recreated by the system without its caller: nobody waits for this result
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            startActivityForResult(intent, REQUEST);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST) {
                return;
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (subscriber != null && !subscriber.isUnsubscribed()) {
                subscriber.onNext(new Result<>(resultCode, data));
                subscriber.onCompleted();
            }
        }
    }
}
