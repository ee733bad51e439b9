/*
 * Holds an integer kind and a nullable name, and answers several unrelated interfaces from that
 * pair. The constructors set kind and derive name. The interface methods mostly either return
 * name, return false, do nothing, or use name as a package prefix, text to match, separator or log
 * prefix. The companion turns a bitstream into a codec string and formats messages, and logWarning
 * and logInfo pass name through formatMessage as the prefix.
 */
package app.ssl

import A0.e_2

import K3.C_2

import T1.f_2
import T1.k_2

import Z.o_2
import Z.v_2

import android.app.Activity
import android.os.Process
import android.text.TextUtils
import android.util.Log

import androidx.fragment.app.G_2

import java.io.IOException
import java.util.AbstractCollection
import java.util.IllegalFormatException
import java.util.Locale
import java.util.Objects

import javax.net.ssl.SSLSocket

import s8.m_2

class ConscryptAdapter(val kind: Int) : e_2, o_2, com.google.gson.internal.ObjectConstructor<Any>, k_2, s8.k_2 {
	var name: String? = null

	constructor(managerID: String?, i: Int) : this(i) {
		// Kinds 13, 14 and any other kind except 15 throw on a null managerID through !!, while
		// kind 15 turns null into "UnityScarnull"; for example, kind 15 with "x" gives
		// "UnityScarx".
		name = when (i) {
			13 -> "UID: [${Process.myUid()}]  PID: [${Process.myPid()}] ${managerID!!}"
			14 -> managerID!!
			15 -> "UnityScar$managerID"
			else -> managerID!!
		}
	}

	// Matches sockets whose class lives in the stored package.
	override fun a(socket: SSLSocket): Boolean {
		// The trailing dot makes name "a.b" match "a.b.X" but not "a.bc.X".
		return socket.javaClass.name.startsWith("$name.", false)
	}

	override fun b(): Boolean {
		return false
	}

	override fun c(
		activity: Activity,
		callback: f2.a_2,
	) {
	}

	override fun construct(): Any {
		// Every kind throws a JsonIOException carrying name, so construct never returns.
		when (kind) {
			5 -> throw com.google.gson.JsonIOException(name)
			6 -> throw com.google.gson.JsonIOException(name)
			else -> throw com.google.gson.JsonIOException(name)
		}
	}

	override fun d(): String? {
		return name
	}

	override fun e(): Boolean {
		return false
	}

	override fun f(fragment: G_2, request: f2.b_2) {
	}

	override fun g(session: B0.b_2) {
	}

	override fun h(): String? {
		return name
	}

	override fun m(): Boolean {
		return false
	}

	// Walks up the class hierarchy to the OpenSSL socket implementation.
	override fun i(socket: SSLSocket): m_2 {
		var cls: Class<*> = socket.javaClass
		val original = socket.javaClass
		// Only simpleName is compared, so a class of that simple name in any package stops the
		// walk; reaching a null superclass throws.
		while (cls.simpleName != "OpenSSLSocketImpl") {
			cls = cls.superclass
				?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $original")
		}
		return s8.e_2(cls)
	}

	override fun j(provider: f_2): Boolean {
		return false
	}

	// Flags the emoji as excluded when its text equals the stored name.
	override fun k(sequence: CharSequence, start: Int, end: Int, dest: v_2): Boolean {
		val ch = sequence.subSequence(start, end)
		if (TextUtils.equals(ch, name)) {
			// This keeps the low two bits of c, clears the rest and sets 4; for example, c = 10
			// becomes 2 or 4 = 6.
			dest.c = dest.c and 3 or (4 and 4)
			return false
		} else {
			return true
		}
	}

	override fun l(): Any {
		return this
	}

	fun build() : ConscryptAdapter {
		// The copy gets kind 11 and the same name.
		if (name == null) {
			throw IllegalArgumentException("Product type must be set")
		}
		return ConscryptAdapter(this)
	}

	override fun toString(): String {
		return when (kind) {
			3 -> "<$name>"
			else -> super.toString()
		}
	}

	companion object {
		// Builds a codec string such as "dvhe.05.09" from the profile and level bits.
		@JvmStatic
		fun fromBitstream(bitReader: C_2): ConscryptAdapter? {
			bitReader.G(2)
			val accessUnitType = bitReader.u()
			val profileSpace = accessUnitType shr 1
			// tierFlag takes bits 3 to 7 of the second value and puts the first value's low bit at
			// bit 5; for example, first 10 and second 0x48 give profileSpace 5 and tierFlag 9.
			val tierFlag = ((bitReader.u() shr 3) and 0x1F) or ((accessUnitType and 0x01) shl 5)
			val codecTag = when (profileSpace) {
				8 -> "hev1"
				9 -> "avc3"
				4, 5, 7 -> "dvhe"
				else -> return null
			}
			// Values below 10 are zero-padded, so 9 becomes ".09".
			val profileTag = if (tierFlag < 10) ".0$tierFlag" else ".$tierFlag"
			return ConscryptAdapter("$codecTag.0$profileSpace$profileTag", 2, false)
		}

		@JvmStatic
		fun formatMessage(
			prefix: String?,
			format: String,
			vararg args: Any?,
		): String {
			var message = format
			// With no args, format is returned as is, so a literal % is never parsed.
			if (args.size > 0) {
				try {
					message = String.format(Locale.US, format, *args)
				} catch (e: IllegalFormatException) {
					Log.e("PlayCore", "Unable to format $format", e)
					// A bad format keeps the raw text and appends the args joined by ", ".
					message = format + " [" + TextUtils.join(", ", args) + "]"
				}
			}
			// A null prefix prints as "null".
			return "$prefix : $message"
		}
	}

	fun logWarning(format: String, vararg args: Any?) {
		// Formatting is skipped unless the "PlayCore" tag allows WARN.
		if (Log.isLoggable("PlayCore", Log.WARN)) {
			Log.w("PlayCore", formatMessage(name, format, *args))
		}
	}

	fun logInfo(format: String, vararg args: Any?) {
		if (Log.isLoggable("PlayCore", Log.INFO)) {
			Log.i("PlayCore", formatMessage(name, format, *args))
		}
	}

	constructor(name: String?, i: Int, z: Boolean) : this(i) {
		this.name = name
	}

	constructor() : this(16) {
		name = "com.google.android.gms.org.conscrypt"
	}

	constructor(other: ConscryptAdapter) : this(11) {
		name = other.name
	}

	/**
	 * name goes only between elements, an empty collection appends nothing, a null element throws,
	 * and an IOException from append becomes an AssertionError.
	 */
	fun appendJoined(builder: StringBuilder, collection: AbstractCollection<*>) {
		val iterator = collection.iterator()
		try {
			if (iterator.hasNext()) {
				val next: Any? = iterator.next()
				Objects.requireNonNull(next)
				(if (next is CharSequence) next as CharSequence else next.toString()).let {
					builder.append(it) as Appendable
				}
				while (iterator.hasNext()) {
					(builder as Appendable).append(name)
					val next2: Any? = iterator.next()
					Objects.requireNonNull(next2)
					(if (next2 is CharSequence) next2 as CharSequence else next2.toString()).let {
						builder.append(it) as Appendable
					}
				}
			}
		} catch (e: IOException) {
			throw AssertionError(e)
		}
	}
}
