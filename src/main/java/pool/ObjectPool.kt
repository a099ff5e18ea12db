/*
 * A simple pool that keeps at most maxPoolSize reusable objects.
 */
package pool

import androidx.core.util.Pools

class ObjectPool(maxPoolSize: Int, kind: Int) : Pools.SimplePool<Any>(maxPoolSize)
