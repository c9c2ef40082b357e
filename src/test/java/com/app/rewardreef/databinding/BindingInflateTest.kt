/*
 * Inflates every generated view binding found as a source file in the databinding folder through
 * an inflater themed with AppTheme, and checks that each public View field is set. Names come from
 * the file list and classes are loaded by reflection, so a new layout is covered without changes
 * here. The count floor of 35 keeps a wrong or empty folder from passing with nothing checked.
 */
package com.app.rewardreef.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import org.robolectric.RuntimeEnvironment
import androidx.viewbinding.ViewBinding
import com.app.rewardreef.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Every layout inflates through its binding, which finds each of its views by id. */
@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {
    @Test
    fun everyBindingInflatesWithAllItsViews() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // The path is relative to the working directory, so list() returns non-null only when the
        // test runs from the module root.
        val names = File("src/main/java/com/app/rewardreef/databinding").list()!!.map { it.removeSuffix(".java") }
        assertTrue(names.size >= 35)
        for (name in names) {
            val type = Class.forName("com.app.rewardreef.databinding.$name")
            // The static inflate(LayoutInflater) is invoked with a null receiver, so a binding
            // without that overload fails here.
            val binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
            for (field in type.fields.filter { View::class.java.isAssignableFrom(it.type) }) {
                assertNotNull("$name.${field.name}", field.get(binding))
            }
        }
    }
}
