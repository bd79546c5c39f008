package app.broadcast;

public final class ImagePickerLambda extends m5.Lambda implements l5.Function0 {
    public final int kind;
    public final c.i_2 launcher;


    public ImagePickerLambda(c.i_2 launcher, int kind) {
        super(0);
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.launcher.Q("image/*");
                break;
            default:
                this.launcher.Q("image/*");
                break;
        }
        return X4.Unit.INSTANCE;
    }
}
