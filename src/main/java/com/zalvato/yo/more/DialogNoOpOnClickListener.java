/*
 * Supplies a dialog button listener whose onClick only cycles through string states inside a loop
 * until it reaches a return, using neither the dialog, the button index nor the owning LinkDialog.
 */
package com.zalvato.yo.more;

import android.content.DialogInterface;

class DialogNoOpOnClickListener implements DialogInterface.OnClickListener {
    /**
     * Set once by the constructor and never read by onClick.
     */
    final LinkDialog owner;

    DialogNoOpOnClickListener(LinkDialog linkDialog) {
        owner = linkDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Flattened state machine that does nothing but return.
        String state = "\u06d8\u06dc\u06e7\u06d8\u06ec\u06db\u06e2\u06d6\u06da\u06d6\u06d8\u06e6\u06eb\u06d6\u06eb\u06df\u06e2\u06d6\u06d7\u06ec\u06e1\u06e8\u06e1\u06d8\u06dc\u06e5\u06e1\u06d8\u06e2\u06e1\u06d8\u06d8\u06d9\u06d9\u06da\u06e0\u06df\u06da\u06da\u06e4\u06d6\u06d8\u06e0\u06d6\u06e7\u06d8\u06e1\u06eb\u06d7";
        while (true) {
            // Each pass hashes the current state string with String.hashCode and XORs it with
            // fixed constants; the result selects a case, which either assigns the next state and
            // loops again or returns.
            switch (state.hashCode() ^ 0x308 ^ 0x260 ^ 0x1ff ^ 0x112f9cbd) {
                case -692728234:
                    state = "\u06d8\u06e7\u06e1\u06d8\u06dc\u06d6\u06e0\u06e5\u06dc\u06e8\u06d8\u06ec\u06eb\u06d6\u06d8\u06d9\u06e8\u06eb\u06e6\u06e6\u06e6\u06d8\u06dc\u06e6\u06df\u06e7\u06e8\u06d9\u06e6\u06d9\u06e1\u06d8\u06e7\u06e5\u06d8\u06d8\u06ec\u06e0\u06d6\u06e2\u06da\u06e5\u06eb\u06e8\u06da\u06db\u06e7\u06d8\u06e7\u06d8\u06e1\u06e7\u06db\u06e2\u06e1\u06d8\u06d7\u06d6\u06d8";
                    break;
                case -14321805:
                    // The loop's only exit, and no step on the way to it has any effect outside
                    // this method.
                    return;
                case 956600861:
                    state = "\u06e1\u06e0\u06d7\u06e7\u06e1\u06e8\u06e5\u06dc\u06dc\u06d8\u06d7\u06e2\u06df\u06d8\u06d6\u06d6\u06d9\u06eb\u06df\u06da\u06e7\u06da\u06e0\u06e4\u06e5\u06d8\u06e2\u06e7\u06da\u06dc\u06db\u06ec";
                    break;
                case 1685996920:
                    state = "\u06ec\u06eb\u06dc\u06d8\u06df\u06d6\u06e5\u06d8\u06e2\u06e2\u06e8\u06e1\u06dc\u06ec\u06e2\u06e7\u06eb\u06e4\u06da\u06e6\u06d8\u06e7\u06e2\u06d8\u06d9\u06dc\u06e8\u06d8\u06e1\u06e0\u06e8\u06d8\u06ec\u06e4";
                    break;
                default:
                    break;
            }
        }
    }
}
