// Stand-in for JetBrains Anko's view properties (org.jetbrains.anko:anko-sdk25, served only by the retired JCenter),
// written from the project's callers: a TextView's text colour as a property.
package org.jetbrains.anko

import android.widget.TextView

var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)
