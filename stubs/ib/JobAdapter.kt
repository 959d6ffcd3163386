// Adapter behind the Job stand-in (ib.e1_2): hands every call on to the real job that launch returned.
package ib

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

@OptIn(InternalCoroutinesApi::class)
class JobAdapter(@JvmField val delegate: Job) : e1_2, Job by delegate {
    override fun toString(): String = delegate.toString()
}
