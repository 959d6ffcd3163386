// Stand-in for kotlinx.coroutines.Job; of() adapts a real job.
package ib;

import kotlinx.coroutines.Job;

public interface e1_2 extends Job {
    static e1_2 of(Job job) {
        return job instanceof e1_2 ? (e1_2) job : new JobAdapter(job);
    }
}
