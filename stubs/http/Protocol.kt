// Stand-in for the HTTP protocol names: okhttp's own Protocol enum under the name the code uses.
package http

typealias Protocol = okhttp3.Protocol
