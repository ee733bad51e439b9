// Stand-in for an internal of Material text fields (shrunk name, no public equivalent): only the members this app's code calls.
// Java, so that f keeps a platform type: callers test it for null and also call it directly.
package com.google.android.material.textfield;

import android.widget.EditText;

/** Password toggle end icon. */
public class r_2 {
    public EditText f;

    public void q() {}
}
