// Stand-in for a justified-text TextView widget (com.nzj, not served): a TextView that justifies its lines between
// words where the platform supports it.
package com.nzj;

import android.content.Context;
import android.graphics.text.LineBreaker;
import android.os.Build;

import androidx.appcompat.widget.AppCompatTextView;

public class JustifiedTextView extends AppCompatTextView {
    public JustifiedTextView(Context context) {
        super(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) setJustificationMode(LineBreaker.JUSTIFICATION_MODE_INTER_WORD);
    }
}
