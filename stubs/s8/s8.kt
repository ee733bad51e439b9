// Stand-in for internals of a shrunk TLS socket library package (no public equivalent): only the members this app's code calls.
package s8

import javax.net.ssl.SSLSocket

/** Configures TLS on sockets of one kind. */
interface m_2

/** The adapter for sockets whose class is (or extends) socketClass. */
open class e_2(@JvmField val socketClass: Class<*>) : m_2

/** Recognizes sockets and makes adapters for them. */
interface k_2 {
    fun a(socket: SSLSocket): Boolean
    fun i(socket: SSLSocket): m_2
}
