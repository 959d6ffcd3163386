// Stand-in for kotlinx.coroutines.flow.ReadonlySharedFlow(shared, job): the read-only face of a shared flow
// that a sharing job feeds.
package lb

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow

class e0_2<T>(@JvmField val shared: SharedFlow<T>, @JvmField val job: Job) : h0_2<T>, SharedFlow<T> by shared
