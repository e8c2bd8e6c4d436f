// Stand-in for OtpView (not served here): a numeric PIN field of a fixed length that reports when it is complete.
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Numeric password field capped at four digits; once a listener is set, each text change calls
 * onInteractionListener, then onOTPComplete when exactly four characters are present.
 */
public class OtpTextView extends AppCompatEditText {
    private static final int LENGTH = 4;
    private OtpListener otpListener;

    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (otpListener == null) return;
                otpListener.onInteractionListener();
                if (s.length() == LENGTH) otpListener.onOTPComplete(s.toString());
            }
        });
    }

    public String getOtp() {
        return String.valueOf(getText());
    }

    public void setOTP(String otp) {
        setText(otp);
    }

    public void setOtpListener(OtpListener otpListener) {
        this.otpListener = otpListener;
    }

    public interface OtpListener {
        void onInteractionListener();

        void onOTPComplete(String otp);
    }
}
