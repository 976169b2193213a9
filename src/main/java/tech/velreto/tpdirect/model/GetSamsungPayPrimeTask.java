/*
 * Empty class declaring no fields or methods.
 */
package tech.velreto.tpdirect.model;

public class GetSamsungPayPrimeTask {
}
