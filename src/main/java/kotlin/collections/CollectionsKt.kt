/*
 * Exposes collection helpers as static methods of a single class. Every method in the companion is
 * a single call that forwards its arguments and result to one of the CollectionsKt__… or
 * CollectionsKt___… classes. The class keeps no state, and no call depends on another having run
 * first. The private constructor stops outside code from creating instances, so the helpers can
 * only be reached through the companion.
 */
package kotlin.collections

import java.util.Enumeration
import kotlin.ExperimentalStdlibApi
import kotlin.PublishedApi
import kotlin.SinceKotlin
import kotlin.WasExperimental
import kotlin.ranges.IntRange
import kotlin.sequences.Sequence

class CollectionsKt private constructor() : CollectionsKt___CollectionsKt() {
  companion object {
    @JvmStatic
    fun <T> addAll(collection: MutableCollection<in T>, iterable: Iterable<T>): Boolean {
      return CollectionsKt__MutableCollectionsKt.addAll(collection, iterable)
    }

    @JvmStatic
    fun <T> addAll(collection: MutableCollection<in T>, sequence: Sequence<T>): Boolean {
      return CollectionsKt__MutableCollectionsKt.addAll(collection, sequence)
    }

    @JvmStatic
    fun <T> addAll(collection: MutableCollection<in T>, elements: Array<out T>): Boolean {
      return CollectionsKt__MutableCollectionsKt.addAll(collection, elements)
    }

    @JvmStatic
    fun <T> arrayListOf(vararg elements: T): ArrayList<T> {
      return CollectionsKt__CollectionsKt.arrayListOf(*elements)
    }

    @JvmStatic
    fun <T> asSequence(iterable: Iterable<T>): Sequence<T> {
      return CollectionsKt___CollectionsKt.asSequence(iterable)
    }

    /**
     * Each set bit in mask marks a parameter that takes its default value instead of the value
     * passed in. With the default range, the whole list is searched.
     */
    @JvmStatic
    fun `binarySearch$default`(
      list: List<*>?,
      comparable: Comparable<*>?,
      fromIndex: Int,
      toIndex: Int,
      mask: Int,
      marker: Any?
    ): Int {
      return CollectionsKt__CollectionsKt.`binarySearch$default`(list, comparable, fromIndex, toIndex, mask, marker)
    }

    @PublishedApi
    @JvmStatic
    internal fun <T> collectionSizeOrDefault(iterable: Iterable<T>, defaultSize: Int): Int {
      return CollectionsKt__IterablesKt.collectionSizeOrDefault(iterable, defaultSize)
    }

    @JvmStatic
    fun <T> convertToSetForSetOperation(iterable: Iterable<T>): Collection<T> {
      return CollectionsKt__IterablesKt.convertToSetForSetOperation(iterable)
    }

    @JvmStatic
    fun <T> drop(iterable: Iterable<T>, n: Int): List<T> {
      return CollectionsKt___CollectionsKt.drop(iterable, n)
    }

    @JvmStatic
    fun <T> dropLast(list: List<T>, n: Int): List<T> {
      return CollectionsKt___CollectionsKt.dropLast(list, n)
    }

    @JvmStatic
    fun <T> emptyList(): List<T> {
      return CollectionsKt__CollectionsKt.emptyList()
    }

    @JvmStatic
    fun <T> first(list: List<T>): T {
      return CollectionsKt___CollectionsKt.first(list)
    }

    @JvmStatic
    fun <T> firstOrNull(list: List<T>): T? {
      return CollectionsKt___CollectionsKt.firstOrNull(list)
    }

    @JvmStatic
    fun getIndices(collection: Collection<*>): IntRange {
      return CollectionsKt__CollectionsKt.getIndices(collection)
    }

    @JvmStatic
    fun <T> getLastIndex(list: List<T>): Int {
      return CollectionsKt__CollectionsKt.getLastIndex(list)
    }

    @JvmStatic
    fun <T> getOrNull(list: List<T>, index: Int): T? {
      return CollectionsKt___CollectionsKt.getOrNull(list, index)
    }

    @JvmStatic
    fun <T> iterator(enumeration: Enumeration<T>): Iterator<T> {
      return CollectionsKt__IteratorsJVMKt.iterator(enumeration)
    }

    @JvmStatic
    fun `joinTo$default`(
      iterable: Iterable<*>?,
      buffer: Appendable?,
      separator: CharSequence?,
      prefix: CharSequence?,
      postfix: CharSequence?,
      limit: Int,
      truncated: CharSequence?,
      transform: Function1<*, *>?,
      mask: Int,
      marker: Any?
    ): Appendable {
      return CollectionsKt___CollectionsKt.`joinTo$default`(
        iterable, buffer, separator, prefix, postfix, limit, truncated, transform, mask, marker
      )
    }

    @JvmStatic
    fun `joinToString$default`(
      iterable: Iterable<*>?,
      separator: CharSequence?,
      prefix: CharSequence?,
      postfix: CharSequence?,
      limit: Int,
      truncated: CharSequence?,
      transform: Function1<*, *>?,
      mask: Int,
      marker: Any?
    ): String {
      return CollectionsKt___CollectionsKt.`joinToString$default`(
        iterable, separator, prefix, postfix, limit, truncated, transform, mask, marker
      )
    }

    @JvmStatic
    fun <T> last(list: List<T>): T {
      return CollectionsKt___CollectionsKt.last(list)
    }

    @JvmStatic
    fun <T> listOf(element: T): List<T> {
      return CollectionsKt__CollectionsJVMKt.listOf(element)
    }

    @JvmStatic
    fun <T> listOf(vararg elements: T): List<T> {
      return CollectionsKt__CollectionsKt.listOf(*elements)
    }

    @JvmStatic
    fun <T> listOfNotNull(vararg elements: T): List<T> {
      return CollectionsKt__CollectionsKt.listOfNotNull(*elements)
    }

    @SinceKotlin("1.4")
    @JvmStatic
    fun <T : Comparable<T>> minOrNull_2(iterable: Iterable<T>): T? {
      return CollectionsKt___CollectionsKt.minOrNull_2(iterable)
    }

    @JvmStatic
    fun <T> mutableListOf(vararg elements: T): MutableList<T> {
      return CollectionsKt__CollectionsKt.mutableListOf(*elements)
    }

    @JvmStatic
    fun <T> optimizeReadOnlyList(list: List<T>): List<T> {
      return CollectionsKt__CollectionsKt.optimizeReadOnlyList(list)
    }

    @JvmStatic
    fun <T> plus(collection: Collection<T>, iterable: Iterable<T>): List<T> {
      return CollectionsKt___CollectionsKt.plus(collection, iterable)
    }

    @JvmStatic
    fun <T> plus(collection: Collection<T>, element: T): List<T> {
      return CollectionsKt___CollectionsKt.plus(collection, element)
    }

    @SinceKotlin("1.4")
    @WasExperimental(ExperimentalStdlibApi::class)
    @JvmStatic
    fun <T> removeLast(list: MutableList<T>): T {
      return CollectionsKt__MutableCollectionsKt.removeLast(list)
    }

    @JvmStatic
    fun <T> retainAll(iterable: MutableIterable<T>, predicate: (T) -> Boolean): Boolean {
      return CollectionsKt__MutableCollectionsKt.retainAll(iterable, predicate)
    }

    @JvmStatic
    fun <T> reverse(list: MutableList<T>) {
      CollectionsKt___CollectionsJvmKt.reverse(list)
    }

    @JvmStatic
    fun <T> single(iterable: Iterable<T>): T {
      return CollectionsKt___CollectionsKt.single(iterable)
    }

    @JvmStatic
    fun <T> singleOrNull(list: List<T>): T? {
      return CollectionsKt___CollectionsKt.singleOrNull(list)
    }

    @JvmStatic
    fun <T : Comparable<T>> sort(list: MutableList<T>) {
      CollectionsKt__MutableCollectionsJVMKt.sort(list)
    }

    @JvmStatic
    fun <T> sortWith(list: MutableList<T>, comparator: Comparator<in T>) {
      CollectionsKt__MutableCollectionsJVMKt.sortWith(list, comparator)
    }

    @PublishedApi
    @SinceKotlin("1.3")
    @JvmStatic
    internal fun throwCountOverflow() {
      CollectionsKt__CollectionsKt.throwCountOverflow()
    }

    @PublishedApi
    @SinceKotlin("1.3")
    @JvmStatic
    internal fun throwIndexOverflow() {
      CollectionsKt__CollectionsKt.throwIndexOverflow()
    }

    @JvmStatic
    fun toBooleanArray(collection: Collection<Boolean>): BooleanArray {
      return CollectionsKt___CollectionsKt.toBooleanArray(collection)
    }

    @JvmStatic
    fun <T> toList(iterable: Iterable<T>): List<T> {
      return CollectionsKt___CollectionsKt.toList(iterable)
    }

    @JvmStatic
    fun <T> toMutableList(collection: Collection<T>): MutableList<T> {
      return CollectionsKt___CollectionsKt.toMutableList(collection)
    }

    @JvmStatic
    fun <T> toSet(iterable: Iterable<T>): Set<T> {
      return CollectionsKt___CollectionsKt.toSet(iterable)
    }
  }
}
