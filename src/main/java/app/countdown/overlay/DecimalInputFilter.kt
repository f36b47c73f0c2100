/*
 * Trims an EditText's text so the part before a separator has at most maxIntegers characters and
 * the part after it at most two, then keeps the cursor within the new length; it also rounds
 * doubles half-up. limitDecimals copies the text into the shared currentText field and stores the
 * cursor in selectionEnd before each rewrite, so both keep the last call's values.
 */
package app.countdown.overlay

import android.text.TextUtils
import android.widget.EditText
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import java.math.BigDecimal

object DecimalInputFilter {
    @JvmField
    var selectionEnd=0
    @JvmField
    var currentText: String? = null

    init {
        // decoded values are not used
        StringDecoder.decode(byteArrayOf(), 113)
        StringDecryptor.decode(byteArrayOf(), 202)
    }

    /**
     * BigDecimal(value) takes the double's exact binary value, so 2.675, which is stored slightly
     * below that, rounds to 2.67.
     */
    fun round2(value: Double): Double {
        return BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
    }
    fun round1(value: Double): Double {
        return BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    fun limitDecimals(text: EditText, maxIntegers: Int){
        currentText = text.text.toString()

        if(currentText!!.length == 1 && TextUtils.equals(currentText!!.substring(0,1), StringDecoder.decode(byteArrayOf(), 189))){
            text.setText("")
            return
        }

        // Longer text whose first character matches one decoded string, and whose second character
        // does not match another, is cut to its first character.
        if(currentText!!.length > 1 && TextUtils.equals(currentText!!.substring(0,1), StringDecryptor.decode(byteArrayOf(), 92)) && !TextUtils.equals(currentText!!.substring(1,2), StringDecoder.decode(byteArrayOf(), 237))){
            text.setText(currentText!!.substring(0,1))
            text.setSelection(text.length())
            return
        }

        val split = currentText!!.split(StringDecryptor.decode(byteArrayOf(), 177)).toTypedArray()
        if(split.size == 2){
            if(split[1].length > 2){
                selectionEnd = text.selectionEnd
                // Keeps the integer part, one separator character and two fraction characters: for
                // integer part 12 and fraction 345, this keeps the first 5 characters.
                val newText = currentText!!.substring(0, split[0].length + 1 + 2)
                text.setText(newText)
                text.setSelection(if(selectionEnd > newText.length) newText.length else selectionEnd)
            }

            if(split[0].length > maxIntegers){
                selectionEnd = text.selectionEnd
                // Drops the single character at index maxIntegers.
                val newText = currentText!!.substring(0, maxIntegers) + currentText!!.substring(maxIntegers+1)
                val selection = if(selectionEnd > maxIntegers) maxIntegers else selectionEnd
                text.setText(newText)
                text.setSelection(selection)
            }
        }else{
            if(text.length() > maxIntegers){
                if(currentText!!.contains(StringDecryptor.decode(byteArrayOf(), 205))) return
                selectionEnd = text.selectionEnd
                val newText = currentText!!.substring(0, maxIntegers)
                text.setText(newText)
                text.setSelection(if(selectionEnd > maxIntegers) maxIntegers else selectionEnd)
            }
        }
    }
}
