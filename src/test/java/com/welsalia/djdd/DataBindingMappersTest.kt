/*
 * Checks every layout listed in the two generated data-binding mapper tables. Each layout must
 * inflate into the generated BindingImpl class named after it, with every public View field bound.
 * A landscape-qualified run checks that the test config dialog inflates into its own Land class.
 */
package com.welsalia.djdd

import android.util.SparseIntArray
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class DataBindingMappersTest {

    /**
     * The application context is wrapped in AppTheme so layouts that use theme attributes can
     * inflate.
     */
    private val context get() = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    private fun inflate(layoutId: Int): ViewDataBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false)

    private fun layoutIds(mapper: Class<*>, field: String): List<Int> {
        // Each table is a public static SparseIntArray read through reflection. Its keys are the
        // layout ids.
        val table = mapper.getField(field).get(null) as SparseIntArray
        return (0 until table.size()).map { table.keyAt(it) }
    }

    @Test
    fun everyLayoutOfBothMappersInflatesIntoItsImplWithItsViewsBound() {
        // The app mapper's table is named layoutIdToIndex and the common mapper's is layoutIdMap.
        // Each id is paired with the package that holds its binding classes.
        val layouts = layoutIds(com.welsalia.djdd.DataBinderMapperImpl::class.java, "layoutIdToIndex").map { it to "com.welsalia.djdd" } +
            layoutIds(com.welsalia.common.DataBinderMapperImpl::class.java, "layoutIdMap").map { it to "com.welsalia.common" }
        // The two tables list 51 layouts together. Adding or removing a bound layout changes this
        // count.
        assertEquals(51, layouts.size)
        for ((layoutId, pkg) in layouts) {
            val name = context.resources.getResourceEntryName(layoutId)
            val binding = inflate(layoutId)
            // The entry name is turned into the class name: `ahzy_dialog_test_config` becomes
            // `AhzyDialogTestConfigBindingImpl`.
            val impl = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "BindingImpl"
            assertEquals("$pkg.databinding.$impl", binding.javaClass.name)
            // getFields returns public fields only, including inherited ones. Only those whose
            // type is a View are checked as non-null.
            for (field in binding.javaClass.fields.filter { View::class.java.isAssignableFrom(it.type) }) {
                assertNotNull("$name: ${field.name}", field.get(binding))
            }
        }
    }

    @Test
    @Config(qualifiers = "land")
    fun theLandscapeTestConfigDialogGetsItsOwnImpl() {
        val binding = inflate(com.welsalia.common.R.layout.ahzy_dialog_test_config)
        assertEquals("AhzyDialogTestConfigBindingLandImpl", binding.javaClass.simpleName)
    }
}
