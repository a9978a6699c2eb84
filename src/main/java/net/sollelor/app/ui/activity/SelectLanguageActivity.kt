/*
 * Presents a language picker built from LanguageList.languages on a layout with seven labels and a
 * toolbar. The view binding is built lazily on first access, which happens in onCreate. onCreate
 * decides the current language from a stored code when one is present, otherwise from the resource
 * configuration. It then flags the matching entries, falls back to a default language code if none
 * match, sorts the list, and writes one sorted entry into each label with a click listener that
 * carries that entry.
 */
package net.sollelor.app.ui.activity

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.ui.binding.FooterBinding
import app.click.ActionClickListener
import app.click.ClickDispatcher
import app.click.LanguageList
import app.click.LanguageItem
import app.fragment.LanguageComparator
import com.blankj.utilcode.util.SPUtils
import com.vungle.warren.utility.try__2
import java.util.Locale
import net.sollelor.app.ui.BaseActivity
import net.sollelor.app.utils.ViewClickUtil
import vault.ViewFinder

class SelectLanguageActivity : BaseActivity() {

    /**
     * Because this is lazy, inflation and lookup run once, on the first read of binding; each
     * lookup records its id in missingId first so a null result can be named.
     */
    val bindingLazy = lazy {
        val view = layoutInflater.inflate(2131492909, null, false)
        var missingId = 2131296689
        val labelScan = ViewFinder.findChildViewById(2131296689, view) as TextView?
        if (labelScan != null) {
            missingId = 2131296690
            val labelRecover = ViewFinder.findChildViewById(2131296690, view) as TextView?
            if (labelRecover != null) {
                missingId = 2131296691
                val labelConvert = ViewFinder.findChildViewById(2131296691, view) as TextView?
                if (labelConvert != null) {
                    missingId = 2131296692
                    val labelBackup = ViewFinder.findChildViewById(2131296692, view) as TextView?
                    if (labelBackup != null) {
                        missingId = 2131296693
                        val labelClean = ViewFinder.findChildViewById(2131296693, view) as TextView?
                        if (labelClean != null) {
                            missingId = 2131296694
                            val labelAboutUs = ViewFinder.findChildViewById(2131296694, view) as TextView?
                            if (labelAboutUs != null) {
                                missingId = 2131296695
                                val labelHelp = ViewFinder.findChildViewById(2131296695, view) as TextView?
                                if (labelHelp != null) {
                                    missingId = 2131297029
                                    val toolbar = ViewFinder.findChildViewById(2131297029, view) as Toolbar?
                                    if (toolbar != null) {
                                        return@lazy FooterBinding(
                                            view as LinearLayout, labelScan, labelRecover, labelConvert,
                                            labelBackup, labelClean, labelAboutUs, labelHelp, toolbar
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the eight lookups returned null; the message ends with the resource
        // name of that id.
        throw NullPointerException(try__2.native__3(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(missingId))
    }
    /**
     * Filled once in onCreate with the sorted entries; each index maps to the label at the same
     * index.
     */
    val languages = ArrayList<LanguageItem>()
    var locale = Locale(try__2.native__3(byteArrayOf(), byteArrayOf()))
    val binding: FooterBinding
        get() = bindingLazy.value

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener(ClickDispatcher(this, 5))

        val localList = mutableListOf<LanguageItem>()
        locale = resources.configuration.locale
        // Any failure reading the preference yields an empty string, which fails the length check
        // and leaves the configuration locale in place.
        val localeCode = runCatching { SPUtils.getInstance().getString(try__2.native__3(byteArrayOf(), byteArrayOf()), "") }.getOrDefault("")
        if(localeCode.length > DEFAULT_INDEX) {
            locale = Locale(localeCode)
        }
        localList.addAll(LanguageList.languages)
        localList.forEach {
            // localList holds the same item objects as LanguageList.languages, so these flags are
            // written onto those shared items.
            it.isSelected = false
            val localInfo = it.locale
            // Only the language part is compared, so a stored code with a region still matches an
            // entry that has the same language; if several entries match, all are flagged and
            // locale ends as the last one.
            if (localInfo.language== locale.language) {
                it.isSelected = true
                locale = localInfo
            }
        }

        // Falls back to the default language when none of the entries matches.
        var defaultSelected = localList.firstOrNull { it.isSelected }
        if (defaultSelected == null) {
            // If no entry has the fallback code either, nothing is flagged and locale keeps its
            // earlier value.
            defaultSelected = localList.firstOrNull { it.locale.language == try__2.native__3(byteArrayOf(), byteArrayOf()) }
            defaultSelected?.let {
                it.isSelected = true
                locale = it.locale
            }
        }
        // Sorting runs after flagging, so the selection survives but the screen order comes from
        // LanguageComparator.
        languages.addAll(localList.sortedWith(LanguageComparator()))

        // The seven labels cap the list: an eighth language would throw
        // ArrayIndexOutOfBoundsException, and with fewer than seven, the extra labels keep their
        // layout text.
        val itemTextViews = arrayOf(
            binding.labelScan,
            binding.labelRecover,
            binding.labelConvert,
            binding.labelBackup,
            binding.labelClean,
            binding.labelAbout,
            binding.labelHelp
        )

        var counter = DEFAULT_INDEX
        languages.forEach { language ->
            itemTextViews[counter].run {
                // Inside run, text and isSelected belong to the TextView, while getString resolves
                // to the activity.
                text = getString(language.titleRes)
                isSelected = language.isSelected
                // counter is read before the increment below, so the first sorted entry goes to
                // labelScan at index 0, the second to labelRecover, and so on.
                ViewClickUtil.setSafeClickListener(
                    itemTextViews[counter],
                    ActionClickListener(4, this@SelectLanguageActivity, language)
                )
            }
            counter++
        }
    }
}
