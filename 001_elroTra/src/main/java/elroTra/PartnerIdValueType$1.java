/*
 * An empty package-private class with no fields or methods.
 */
package elroTra;

class PartnerIdValueType$1
{
}
