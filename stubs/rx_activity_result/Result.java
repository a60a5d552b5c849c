/*
 * Stand-in for RxActivityResult's Result (com.github.VictorAlbertos:RxActivityResult is not
 * served here): what the started activity answered.
 */
package rx_activity_result;

import android.content.Intent;

public class Result<T> {
    private final int resultCode;
    private final Intent data;

    Result(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public int resultCode() {
        return resultCode;
    }

    public Intent data() {
        return data;
    }
}
