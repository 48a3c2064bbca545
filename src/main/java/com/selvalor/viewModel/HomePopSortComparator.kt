/*
 * Orders HomePopData by sort in descending order, because o2 is compared before o1.
 */
package com.selvalor.viewModel

import com.selvalor.data.HomePopData

import java.util.Comparator

class HomePopSortComparator : Comparator<HomePopData> {

    override fun compare(o1: HomePopData, o2: HomePopData): Int {
        return compareValues(o2.sort, o1.sort)
    }
}
