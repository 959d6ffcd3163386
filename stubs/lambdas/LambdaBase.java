// Stand-in for Kotlin's kotlin.jvm.internal.Lambda (the base of compiled lambdas, with their arity).
package lambdas;

public abstract class LambdaBase extends ab.l_2 {
    public LambdaBase(int arity) {
        super(arity);
    }
}
