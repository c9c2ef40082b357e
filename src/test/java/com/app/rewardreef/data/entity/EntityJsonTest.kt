/*
 * Exercises the Moshi adapters for server entities through a Moshi instance built with no added
 * factories, without the Android runtime. One TaskItem adapter is shared across the tests.
 * Together the tests fix which fields are required and which take defaults, show that unknown
 * names are skipped even when nested, and show that JSON names differ from the Kotlin property
 * names in both directions.
 */
package com.app.rewardreef.data.entity

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules of the hand-written Moshi adapters that every server answer goes through. */
class EntityJsonTest {
    private val moshi = Moshi.Builder().build()
    private val tasks = moshi.adapter(TaskItem::class.java)

    @Test
    fun requiredPropertyMissingOrNullIsRefused() {
        // A missing value and an explicit null for a required property both fail, and each message
        // names the property concerned.
        val missing = assertThrows(JsonDataException::class.java) {
            tasks.fromJson("""{"taskType":1,"taskIntegral":5}""")
        }
        assertTrue(missing.message!!.contains("taskId"))
        val nulled = assertThrows(JsonDataException::class.java) {
            tasks.fromJson("""{"taskId":1,"taskType":null,"taskIntegral":5}""")
        }
        assertTrue(nulled.message!!.contains("taskType"))
    }

    @Test
    fun defaultsApplyAndUnknownNamesAreSkipped() {
        // The unknown "extra" object, including the array inside it, is skipped whole. The
        // expected TaskItem(7, 1, null, 5, 0, 0) shows the absent third property reads as null and
        // the last two as 0.
        val task = tasks.fromJson("""{"taskId":7,"taskType":1,"extra":{"a":[1]},"taskIntegral":5}""")!!
        assertEquals(TaskItem(7, 1, null, 5, 0, 0), task)
        val tier = moshi.adapter(RedemptionItem::class.java).fromJson("""{"amount":1.5,"integral":100,"totalTimes":3}""")!!
        // availableTimes is absent from the JSON, yet it reads 3, the same as totalTimes.
        assertEquals(3, tier.availableTimes)
        val input = moshi.adapter(InputItem::class.java).fromJson("""{"label":"E-mail","name":"email","hint":"you@x"}""")!!
        assertTrue(input.required)
        assertNull(input.options)
    }

    @Test
    fun jsonNamesMapToPropertiesBothWays() {
        val adapter = moshi.adapter<List<ServerNotification>>(
            Types.newParameterizedType(List::class.java, ServerNotification::class.java)
        )
        // informId and informTitle fill id and title, and null content and icon are accepted.
        // Writing back produces the JSON names again, not the property names.
        val notices = adapter.fromJson("""[{"informId":"n1","informTitle":"Hi","informContent":null,"iconUrl":null,"clickUrl":"https://x"}]""")!!
        assertEquals("n1", notices[0].id)
        assertEquals("Hi", notices[0].title)
        assertTrue(adapter.toJson(notices).contains("\"informId\":\"n1\""))
    }
}
