/*
 * Scans cache groups through a fallback cache task, keeps the group list and their byte total, and
 * turns that total into a highlighted popup title and summary. evaluate resets and refills items
 * and cacheSize, so canShow, createScene and the clearing action depend on it having run first.
 * The first action in getConfig deletes each stored group and subtracts its size.
 */
package app.clean.popup.scenes.model

import android.graphics.Color
import app.auth.settings.MediaGroup
import app.cache.factory.SessionFactory
import app.cache.task.CacheTask
import app.startup.SceneConstants
import app.data.room.BackgroundTask
import app.data.room.ChatMessage
import app.data.room.MenuSection
import tz.scenes.popup.manager.PopupScene
import app.ui.text.span.common.format.SizeFormatter
import app.util.SpanFormatter as TextHighlighter
import app.util.crypto.string.decode.StringCipher
import app.util.crypto.StringDecryptor
import kotlinx.coroutines.delay

class CleanPopupScenes : PopupScene() {

	/* ---------------------------------------------------------
	   Repository
	--------------------------------------------------------- */

	private val repository: CacheTask by lazy {
		// Built on first access, so constructing the scene does no cache work.
		SessionFactory.newFallbackTask()
	}

	/* ---------------------------------------------------------
	   Internal state
	--------------------------------------------------------- */

	private val items = mutableListOf<MediaGroup>()
	/**
	 * Sum of group sizes in items, rebuilt from zero by each evaluate.
	 */
	private var cacheSize = 0L

	/* ---------------------------------------------------------
	   UI text helpers
	--------------------------------------------------------- */

	private fun buildTitleText(): CharSequence {
		val sizeValue = SizeFormatter.formatValue(cacheSize)
		val sizeUnit = SizeFormatter.formatUnit(cacheSize)
		// This joined string is also passed to highlightAll, so it matches the substring inside
		// raw exactly.
		val sizeStr = "$sizeValue$sizeUnit"

		val raw =
			StringDecryptor.decrypt(byteArrayOf(), 127) +
					sizeStr +
					StringCipher.decrypt(byteArrayOf(), 237)

		// Colors every occurrence of the size text; Color.parseColor throws
		// IllegalArgumentException for an unparsable color string.
		return TextHighlighter.highlightAll(
			raw,
			arrayOf(sizeStr),
			Color.parseColor(
				StringCipher.decrypt(
					byteArrayOf(),
					103
				)
			),
			true
		)
	}

	/**
	 * Same steps as buildTitleText with different surrounding text and color.
	 */
	private fun buildSummaryText(): CharSequence {
		val sizeValue = SizeFormatter.formatValue(cacheSize)
		val sizeUnit = SizeFormatter.formatUnit(cacheSize)
		val sizeText = "$sizeValue$sizeUnit"

		val raw =
			StringDecryptor.decrypt(byteArrayOf(), 110) +
					sizeText +
					StringCipher.decrypt(byteArrayOf(), 206)

		return TextHighlighter.highlightAll(
			raw,
			arrayOf(sizeText),
			Color.parseColor(
				StringCipher.decrypt(
					byteArrayOf(),
					11
				)
			),
			true
		)
	}

	/* ---------------------------------------------------------
	   Scene configuration
	--------------------------------------------------------- */

	override fun getConfig(): MenuSection {
		val actions = ArrayList<BackgroundTask>()

		// Clear cache
		actions.add(
			BackgroundTask(StringCipher.decrypt(byteArrayOf(), 113)) {
				// Each group's size is subtracted after clearing, so groups of 15 MB and 10 MB
				// bring 25 MB down to 0; items itself stays filled.
				items.forEach {
					repository.clearEntries(it)
					cacheSize -= it.size
				}
				delay(700L)
				true
			}
		)

		actions.add(
			BackgroundTask(StringDecryptor.decrypt(byteArrayOf(), 114)) {
				delay(700L)
				true
			}
		)

		actions.add(
			BackgroundTask(StringCipher.decrypt(byteArrayOf(), 254)) {
				delay(700L)
				true
			}
		)

		return MenuSection(
			StringDecryptor.decrypt(byteArrayOf(), 58),
			"",
			actions
		)
	}

	/* ---------------------------------------------------------
	   Scene metadata
	--------------------------------------------------------- */

	override fun getPriority(): Int {
		return SceneConstants.CLEAN_POPUP_PRIORITY
	}

	/**
	 * The limit is 20 × 1024 × 1024 = 20,971,520 bytes and is strict, so exactly 20 MB does not
	 * show; payload is ignored.
	 */
	override fun canShow(payload: Any?): Boolean {
		// Only show when cache size exceeds 20MB
		return cacheSize > 20L * 1024 * 1024
	}

	override fun createScene(): ChatMessage {
		return ChatMessage(
			1,
			StringDecryptor.decrypt(byteArrayOf(), 134),
			StringCipher.decrypt(byteArrayOf(), 119),
			"",
			StringCipher.decrypt(byteArrayOf(), 117),
			buildTitleText(),
			StringCipher.decrypt(byteArrayOf(), 252),
			StringCipher.decrypt(byteArrayOf(), 22),
			buildSummaryText()
		).apply {
			position = 19
			extra = ""
		}
	}

	/* ---------------------------------------------------------
	   Scene evaluation
	--------------------------------------------------------- */

	override suspend fun evaluate(payload: Any?): Boolean {
		// An exception mid-scan returns false but leaves items and cacheSize holding whatever was
		// added so far.
		return try {
			// Resetting first keeps repeated evaluations from counting groups twice.
			items.clear()
			cacheSize = 0L

			repository.execute { group ->
				items.add(group)
				cacheSize += group.size
			}

			// Refreshes the existing scene so its texts show the new total.
			getScene().apply {
				label = buildTitleText()
				note = buildSummaryText()
			}

			true
		} catch (e: Exception) {
			false
		}
	}

	companion object {
		/**
		 * Runs once, when the companion object is initialized.
		 */
		init {
			// Result is discarded; called for its side effects only
			StringDecryptor.decrypt(byteArrayOf(), 170)
		}
	}
}
