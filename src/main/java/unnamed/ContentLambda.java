/*
 * A single two-argument function object whose branch is picked by kind, and each branch casts
 * payload to its own type, so payload must match kind. Kinds 0, 1, 3, 5 and any other value take a
 * Composer and a changed-flags number and render or run payload. Kinds 0 and 1 first ask the
 * composer whether to compose, while the rest always render. Kind 2 tests two ExitStatus values,
 * and kind 4 chains two modifiers.
 */
package unnamed;

public final class ContentLambda extends LambdaBase implements SuspendFunction1 {
    public final int kind;
    public final Object payload;

    public ContentLambda(int kind, Object payload) {
        super(2);
        this.kind = kind;
        this.payload = payload;
    }

    public ContentLambda(Body body, int flags, int kind) {
        super(2);
        this.kind = kind;
        this.payload = body;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        boolean shouldCompose;
        switch (kind) {
            case 0:
                Composer composer = (Composer) first;
                int changed = ((Number) second).intValue();
                // The arguments come from the low two bits: changed = 2 passes 0 and false, while
                // changed = 3 passes 1 and true.
                if (composer.shouldCompose(changed & 1, (changed & 3) != 2)) {
                    ((Body) payload).render(0, composer);
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer1 = (Composer) first;
                if (composer1.shouldCompose(1 & ((Number) second).intValue(), (((Number) second).intValue() & 3) != 2)) {
                    Object value = composer1.rememberedValue();
                    // The first composition finds the Empty sentinel and stores Null.NULL_VALUE,
                    // and later recompositions reuse that stored value.
                    if (value == Empty.EMPTY) {
                        value = Null.NULL_VALUE;
                        composer1.updateRememberedValue(value);
                    }
                    ContinuationBuilder controller = ContinuationBuilder.createCoroutine(EmptyContext.INSTANCE, (Invokable) value);
                    // The StateCell is read at each composition, so the function it holds at that
                    // moment is the one run.
                    Object value2 = ((StateCell) payload).getValue();
                    SharedUtils.run(controller, (SuspendFunction1) value2, composer1, 0);
                } else {
                    composer1.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            case 2:
                ExitStatus freeState = (ExitStatus) first;
                ExitStatus currentState = (ExitStatus) second;
                ExitStatus postExit = ExitStatus.PostExit;
                // The result is true only when both statuses are PostExit and the config's state
                // is not active; any other combination gives false.
                shouldCompose = freeState == postExit && currentState == postExit && !((OwnerConfig) payload).state.active;
                return shouldCompose;
            case 3:
                Composer composer3 = (Composer) first;
                ((Number) second).intValue();
                // The incoming flags are read but not used; updateChangedFlags always gets 1.
                int changed2 = Traversal.updateChangedFlags(1);
                ((ComposeView) payload).render(changed2, composer3);
                return Unit.INSTANCE;
            case 4:
                Modifier upstream = (Modifier) first;
                Modifier downstream = (ModifierElement) second;
                Composer composer4 = (Composer) payload;
                // Only Wrapper modifiers are rebuilt: the factory is checked to take three
                // arguments and is called with the empty context, the composer and 0. Its result
                // is then materialized before it is chained.
                if (downstream instanceof Wrapper) {
                    SuspendFunction2 unwrapScopFn = ((Wrapper) downstream).factory;
                    SharedUtils.checkArity(3, unwrapScopFn);
                    downstream = Objects2.materialize(composer4, (Modifier) unwrapScopFn.invoke(EmptyContext.INSTANCE, composer4, 0));
                }
                return upstream.then(downstream);
            case 5:
                Composer composer5 = (Composer) first;
                ((Number) second).intValue();
                int changed3 = Traversal.updateChangedFlags(1);
                ((ContentRenderer2) payload).render(changed3, composer5);
                return Unit.INSTANCE;
            // Any kind outside 0 to 5 lands here and casts payload to Rendered.
            default:
                Composer composer2 = (Composer) first;
                ((Number) second).intValue();
                int changed4 = Traversal.updateChangedFlags(1);
                ((Rendered) payload).render(changed4, composer2);
                return Unit.INSTANCE;
        }
    }
}
